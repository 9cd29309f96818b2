<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="tiles" tilewidth="64" tileheight="64" tilecount="8" columns="8">
 <!-- 0 ground and walls, 1 deadly, 2 player start, 3 decoration, 4 wind, 5 bounce, 6 slow, 7 refuel -->
 <image source="tiles.png" width="512" height="64"/>
 <tile id="4"><properties><property name="function" value="wind"/></properties></tile>
 <tile id="5"><properties><property name="function" value="bounce"/></properties></tile>
 <tile id="6"><properties><property name="function" value="slow"/></properties></tile>
 <tile id="7"><properties><property name="function" value="refuel"/></properties></tile>
</tileset>
