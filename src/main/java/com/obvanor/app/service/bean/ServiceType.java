/*
 * Service categories, each carrying a fixed numeric id from 1 to 3.
 */
package com.obvanor.app.service.bean;

public enum ServiceType {

    SERVICE_GOVERNMENT(1),
    SERVICE_WISDOM_LIFE(2),
    SERVICE_CITY(3)
    ;

    /**
     * The id is set once per constant and exposed through getId.
     */
    private int id;

    ServiceType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
