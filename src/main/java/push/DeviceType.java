package push;

/**
 * The phone makers whose push channels and app stores the app knows. value is the code sent to
 * the server (push registration, store rating); manufacturer the maker's name for reports.
 */
public enum DeviceType {
    HUAWEI("huawei", "HUAWEI"),
    HONOR("honor", "HONOR"),
    XIAOMI("xiaomi", "Xiaomi"),
    OPPO("oppo", "OPPO"),
    VIVO("vivo", "vivo"),
    OTHERS("others", "others");

    private final String value;
    private final String manufacturer;

    DeviceType(String value, String manufacturer) {
        this.value = value;
        this.manufacturer = manufacturer;
    }

    public String getValue() {
        return value;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
