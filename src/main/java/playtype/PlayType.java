package playtype;

/** How an episode came to be playable; the type name goes into the play reports. */
public enum PlayType {
    PlayFree("免费"),
    PlayVIP("会员"),
    PlayMCoin("M币"),
    PlayMPoint("M点"),
    PlayAdvertising("广告"),
    PlayUnlock("解锁");

    private final String typeName;

    PlayType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
