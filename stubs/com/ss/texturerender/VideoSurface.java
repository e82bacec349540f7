// Stand-in for the Volcengine TTVideoEngine VOD player SDK's render surface (see TTVideoEngine); the
// stand-in renders nothing and makes none.
package com.ss.texturerender;

public class VideoSurface {
}
