package data;

/** The main page's data has loaded, so MainActivity can follow the theater path it was opened with. */
public class DataCompleteEvent {
}
