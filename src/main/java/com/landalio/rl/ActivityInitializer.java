package com.landalio.rl;

public interface ActivityInitializer {

    void initActivity();

}
