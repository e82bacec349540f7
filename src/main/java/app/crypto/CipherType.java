package app.crypto;

/** Symmetric algorithms the ciphers are built for, under their JCE names. */
public enum CipherType {
    AES("AES");

    private final String name;

    CipherType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
