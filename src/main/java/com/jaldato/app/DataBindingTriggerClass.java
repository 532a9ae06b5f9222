package com.jaldato.app;

/**
 * This class is a trigger class that will generate and enable DataBinding.
 */
public class DataBindingTriggerClass {

}
