package com.obtador.calendertool;

/**
 * Declares no members. Nothing in these files refers to it.
 */
public class DataBindingTriggerClass {}
