package payment;

/**
 * One pay method in a payment list. The id is the pay type (2 Alipay, 1 WeChat), which the lists
 * also compare with the selected index.
 */
public class PaymentItem {
    private final int id;
    private final String name;
    private final int iconRes;
    private final boolean highlighted;
    private boolean disabled;

    public PaymentItem(int id, String name, int iconRes) {
        this(id, name, iconRes, false);
    }

    public PaymentItem(int id, String name, int iconRes, boolean highlighted) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.highlighted = highlighted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getPayType() {
        return id;
    }

    public int getPayMethod() {
        return id;
    }
}
