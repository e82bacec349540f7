/*
 * Holds an id and a status string as a plain mutable pair: the constructor sets both, and getters
 * and setters read or replace either one later.
 */
package com.velvitra.ellatia.ascreen;

public class TheaterBingWatchEvent {
    private String Id;
    private String status;

    public TheaterBingWatchEvent(String id, String status) {
        this.Id = id;
        this.status = status;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
