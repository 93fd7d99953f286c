package com.jalvibex.passenger.bean;

public class CarDataBean {
}
