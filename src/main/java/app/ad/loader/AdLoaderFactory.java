package app.ad.loader;

import ad.config.AdPosition;

/**
 * The loader for an ad position, by the kind of ad it shows: the open screen, banners and feed
 * ads, the draw feeds, the player's full-screen insert, and reward videos for every other position.
 */
public class AdLoaderFactory {

    public static AdLoader createLoader(AdPosition position) {
        switch (position) {
            case AD_POSITION_SPLASH:
                return new SplashAdController();
            case AD_POSITION_BANNER:
            case AD_POSITION_TWO_INSERT_BANNER:
            case AD_POSITION_ELLATIA_BTM_BANNER:
            case AD_POSITION_INFORMATION_ADVERTISEMENT:
                return new BannerAdLoader();
            case AD_POSITION_DRAW_HOME:
            case AD_POSITION_DRAW_SECOND:
            case AD_POSITION_TWO_INSERT_INTENSITY:
                return new DrawAdLoader();
            case AD_POSITION_PLAY_INSERT:
                return new FullScreenVideoLoader();
            default:
                return new RewardAdLoader();
        }
    }
}
