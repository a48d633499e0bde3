/*
 * Carries one group's name and link as two public string fields.
 */
package com.galmevia.model;

public class JoinGroupModel {

    public String groupName,groupLink;
}
