/*
 * Plain data holder: a product has a list of classifications, each with a tag, a title and a list
 * of description/value options, and each option carries its own selection flag, false until set.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import java.util.List;

public class Product {
    public List<Classify> classify;

    public static class Classify {
        public String tag;
        public String title;
        public List<Des> des;

        public Classify(String tag, String title,List<Des> des) {
            this.tag = tag;
            this.title = title;
            this.des = des;
        }

        public static class Des{
            public String des,value;
            public boolean isSelect;

            public Des(String des,String value){
                this.des = des;
                this.value = value;
            }
        }
    }


}
