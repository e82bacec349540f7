/*
 * Builds VideoPlaySensorBean from a theater source with well-formed, malformed and null channel
 * JSON, then checks what ends up in channelInfo and in the source string. A last test checks that
 * fillFrom(null) returns the same builder with its fields untouched.
 */
package com.velvitra.ellatia.sensors.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play-source bean reads its channel JSON through JsonUtils; AdInfo checks its source with EmptyChecker. */
@RunWith(RobolectricTestRunner.class)
public class SensorBeanParsingTest {

    @Test
    public void channelJsonOfATheaterListIsReadIntoChannelInfo() {
        // contentPos is a JSON number and must land as an Integer, while channelId stays a string.
        VideoPlaySensorBean bean = new VideoPlaySensorBean(PlaySource.Theater,
                "{\"channelId\":\"12\",\"channelName\":\"热播\",\"contentPos\":3,\"actorName\":\"A\"}",
                EventSource.Theaters, "热播");

        // The source string joins a label for the theater source, an underscore and the name
        // passed last.
        assertEquals("剧场_热播", bean.playFromSourceStr);
        assertEquals("12", bean.channelInfo.channelId);
        assertEquals("热播", bean.channelInfo.channelName);
        assertEquals(Integer.valueOf(3), bean.channelInfo.contentPos);
        assertEquals("A", bean.channelInfo.actorName);
    }

    @Test
    public void malformedOrMissingChannelJsonLeavesAnEmptyChannelInfo() {
        // A cut-off JSON string and a null must both leave channelInfo non-null with no channelId,
        // rather than throwing.
        VideoPlaySensorBean bad = new VideoPlaySensorBean(PlaySource.Theater, "{channelId:", EventSource.Theaters, null);
        VideoPlaySensorBean none = new VideoPlaySensorBean(PlaySource.Theater, null, EventSource.Theaters, null);

        assertNotNull(bad.channelInfo);
        assertNull(bad.channelInfo.channelId);
        assertNull(none.channelInfo.channelId);
    }

    @Test
    public void fillFromAnAbsentSourceKeepsTheBuilder() {
        AdInfo.AdInfoBuilder builder = new AdInfo.AdInfoBuilder();
        builder.e_ad_type = "draw";

        // The same instance must come back, and a field set before the call must not be cleared.
        assertSame(builder, builder.fillFrom(null));
        assertEquals("draw", builder.e_ad_type);
    }
}
