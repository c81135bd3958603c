package com.welradex.isthisindustry.common.inerfaces;

// Block with inventory
public interface IContainer {
}
