/*
 * A bag's item, wrapping its id, name, price and intro in a nested ItemBean. Its list state is
 * inherited from ServiceSuperClass.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;

/**
 * A service item of a bag.
 */
public class ServiceItemBean extends ServiceSuperClass {

    private ItemBean Item;

    public ItemBean getItem() {
        return Item;
    }

    public static class ItemBean implements Serializable {

        private String Id;
        private String Name;
        private double Price;
        /**
         * Unlike ServiceBagBean, Intro has no default here and may be returned as null.
         */
        private String Intro;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public String getIntro() {
            return Intro;
        }
    }
}
