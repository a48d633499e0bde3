/*
 * Response shape with status strings and a data block listing groups by name, link and type.
 */
package com.galmevia.model;

import java.util.ArrayList;

public class HomePageModel {
    public String status,message,error;

    public Data data;

    public class  Data{
        public ArrayList<Groups> groups = new ArrayList<>();

        public class Groups{
            public String name,link,type;

        }
    }

}
