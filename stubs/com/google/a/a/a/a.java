/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.a.a.a;

/** The adapter that the forwarders b and c hold. */
public class a {
}
