/*
 * Checks the mapping between BaseType values and their singular and plural names, in both
 * directions, and the fallbacks for unmapped types and unknown names.
 */
package com.allevan.android.goevent.goframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allevan.android.goevent.goframework.util.GOUtils.BaseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GOUtilsTest {

    @Test
    public void typeNamesBothWays() {
        assertEquals("date", GOUtils.getNameForType(BaseType.DATE));
        assertEquals("dates", GOUtils.getPluralNameForType(BaseType.DATE));
        assertEquals("venues", GOUtils.getPluralNameForType(BaseType.VENUE));
        assertEquals(BaseType.DATE, GOUtils.getTypeForName("date"));
        // The name lookup also accepts a name that differs from the enum constant, as for AD.
        assertEquals(BaseType.AD, GOUtils.getTypeForName("allevanAd"));
    }

    @Test
    public void unmappedTypesAndUnknownNamesFallBack() {
        assertNull(GOUtils.getNameForType(BaseType.LIVENATION_AD));
        assertNull(GOUtils.getPluralNameForType(BaseType.UNDEFINED));
        // Only singular names map back: a plural name falls back to EVENT, as null does, while
        // types without a name give null.
        assertEquals(BaseType.EVENT, GOUtils.getTypeForName("dates"));
        assertEquals(BaseType.EVENT, GOUtils.getTypeForName(null));
    }
}
