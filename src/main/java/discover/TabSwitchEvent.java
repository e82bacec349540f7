package discover;

/** Posted by the coin page's "browse the discover page" task: the main screen goes to its discover tab. */
public class TabSwitchEvent {
}
