package message;

import com.velvitra.ellatia.ellatia.event.RetentionEventBus;

/** The retention pay screen's "left without paying" notice: a RetentionEventBus under this name. */
public class LoadMoreHandler extends RetentionEventBus {

    public LoadMoreHandler(String isPay) {
        super(isPay);
    }
}
