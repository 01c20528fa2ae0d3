package com.obtador.calendertool;

/**
 * Declares no members. Nothing in the project refers to it.
 */
public class DataBindingTriggerClass {}
