package listener;

import model.ActorItem;

/**
 * Clicks on the recommend feed's drama details and hint views, told to the feed page.
 */
public interface DetailsListener {

    /** The cover or the name of the drama. */
    void onCoverClick();

    /** One of the actor or tag labels under the introduction. */
    void onActorClick(ActorItem actorItem);

    /** The hint above the details. */
    void onDetailsClick();

    /** The "watch the whole drama" button. */
    void onFullEpisodeClick();
}
