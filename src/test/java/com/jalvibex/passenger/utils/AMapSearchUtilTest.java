package com.jalvibex.passenger.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapSearchUtilTest {

    @Test
    public void handsTheScreenThePlacesNearAPointNearestFirst() {
        List<String> titles = new ArrayList<>();
        long[] searchIds = {0};
        // A point on 二七广场, Zhengzhou.
        AMapSearchUtil.getPoiSearch(RuntimeEnvironment.getApplication(), 42L, 34.7533, 113.6688, new AMapSearchUtil.OnLatestPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode, long searchId) {
                for (PoiItem item : poiResult.getPois()) {
                    titles.add(item.getTitle());
                }
                searchIds[0] = searchId;
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode, long searchId) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42L, searchIds[0]);
        assertEquals("二七纪念塔", titles.get(0));
        assertTrue(titles.toString(), titles.contains("德化街") && titles.contains("丹尼斯大卫城"));
        assertFalse(titles.toString(), titles.contains("郑州东站") || titles.contains("洛阳站"));
    }
}
