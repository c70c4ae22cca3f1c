/*
 * getPngStream yields a single zero byte and getImage yields null; unlike the other charts, this
 * class does not implement MMChart.
 */
package com.melnodor.mm.charts;

import java.awt.Image;
import java.io.ByteArrayInputStream;

public class DummyChart{
    public ByteArrayInputStream getPngStream(){
        return new ByteArrayInputStream(new byte[1]);
    }
    public Image getImage(){
        return null;
    }
    
}
