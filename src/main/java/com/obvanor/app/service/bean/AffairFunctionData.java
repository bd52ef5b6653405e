/*
 * Holds one function entry: an int id plus a name, a logo string and a description, each with a
 * getter and setter and no checks, so any string field may be null.
 */
package com.obvanor.app.service.bean;

/**
 * 办事功能项
 */
public class AffairFunctionData {

    private int id;
    private String name;
    private String logo;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
