/*
 * Checks the content URI builders of the feed, multimedia and user data contracts: which ids they
 * refuse with null, and where accepted ids go in the path.
 */
package com.allevan.android.goevent.goframework.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    @Test
    public void feedAndMultimediaBuildersRefuseNegativeIds() {
        // Negative ids give null. The feed and multimedia builders accept 0 and append it as the
        // last path segment.
        assertNull(FeedContract.Rss.buildRssUri(-1));
        assertNull(FeedContract.Tweets.buildTweetUri(-1));
        assertNull(MultimediaContract.Albums.buildAlbumUri(-1));
        assertNull(MultimediaContract.Photos.buildPhotoUri(-1));
        assertNull(MultimediaContract.Photos.buildPhotosForAlbumUri(-1));
        assertNull(MultimediaContract.Videos.buildVideoUri(-1));
        assertEquals("content://com.allevan.cubadupa.feed/rss/0", FeedContract.Rss.buildRssUri(0).toString());
        assertEquals("content://com.allevan.cubadupa.feed/tweets/0", FeedContract.Tweets.buildTweetUri(0).toString());
        assertEquals("content://com.allevan.cubadupa.multimedia/videos/0", MultimediaContract.Videos.buildVideoUri(0).toString());
        // Photos for an album put the album id before a photos segment, and the RSS type builder
        // puts the type after an rss_type segment.
        assertEquals("content://com.allevan.cubadupa.multimedia/albums/3/photos", MultimediaContract.Photos.buildPhotosForAlbumUri(3).toString());
        assertEquals("content://com.allevan.cubadupa.feed/rss/rss_type/2", FeedContract.Rss.buildRssUriForType(2).toString());
    }

    @Test
    public void userDataBuildersRefuseZeroToo() {
        // Unlike the feed and multimedia builders, these refuse 0. They accept 5, which the
        // Recommendations builder places under a values segment.
        assertNull(UserDataContract.FavoriteActions.buildFavoritesUri(0));
        assertNull(UserDataContract.Markers.buildMarkerUri(0));
        assertNull(UserDataContract.RecommendationsFroms.buildRecommendationsUri(0));
        assertNull(UserDataContract.Recommendations.buildRecommendationsUri(0));
        assertEquals("content://com.allevan.cubadupa.userdata/markers/5", UserDataContract.Markers.buildMarkerUri(5).toString());
        assertEquals("content://com.allevan.cubadupa.userdata/values/5", UserDataContract.Recommendations.buildRecommendationsUri(5).toString());
    }
}
