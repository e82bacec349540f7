package io.bytes;

/** Base of the stream helper IOUtils. */
public class CountDownHelper {
}
