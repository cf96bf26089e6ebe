package com.ralbedor.healthserviceresident.vo;

/**
 * A reading of the Bluetooth headset.
 */
public class BTDeviceDetailsBean {

    /** 0 when the headset is not worn. */
    private int wearState;
    private double temperature;
    /** 1 when the temperature is steady. */
    private int state;
    private int heartRate;
    private int bloodOxygenSaturation;
    private int respiratoryRate;

    public int getWearState() {
        return wearState;
    }

    public double getTemperature() {
        return temperature;
    }

    public int getState() {
        return state;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getBloodOxygenSaturation() {
        return bloodOxygenSaturation;
    }

    public int getRespiratoryRate() {
        return respiratoryRate;
    }
}
