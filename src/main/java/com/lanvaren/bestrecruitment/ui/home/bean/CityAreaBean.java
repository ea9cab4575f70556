/*
 * Pairs a city string with an area string, both stored by the constructor exactly as given.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

public class CityAreaBean {
    public String city;
    public String area;



    public CityAreaBean(String city,String area){
        this.city = city;
        this.area = area;
    }

}
