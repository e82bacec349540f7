/*
 * Pairs a key string with a value string in public fields that can be reassigned after
 * construction.
 */
package com.velvitra.ellatia.ui.play.model;

public class StringPair {
    public String key;
    public String value;
    public StringPair(String key,String value){
        this.key=key;
        this.value=value;
    }

}
