/*
 * A single shared listener that walks component trees and hooks key events on text fields, action
 * events on radio buttons and change events on sliders. It treats any of these events as an
 * unsaved edit. The first edit after the pending flag is cleared sets the root pane's
 * windowModified property and enables the save menu item. Calling throwGotToSaveEvent(false)
 * clears the flag, so the next edit signals again. bDataChange is set on every edit and is never
 * reset in this class.
 */
package com.melnodor.mm.wizardLibrary;

import com.melnodor.mm.main.MainApp;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MasterChangeListener implements ActionListener, KeyListener, ChangeListener{
	public void keyPressed(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
	/**
	 * Only keyTyped counts, so keys that produce no typed character, such as arrows, do not mark a
	 * change.
	 */
	public void keyTyped(KeyEvent e) { markChanged(e); }
	
	public void actionPerformed(ActionEvent e) { markChanged(e); }
	
	public void stateChanged(ChangeEvent e) { markChanged(e); }

	private void markChanged( EventObject e ){
		bDataChange=true;
		// Only the first edit after a clear updates the frame; later events only keep bDataChange
		// true.
		if( !bGotToSave ) throwGotToSaveEvent(true);	
	}
	public void throwGotToSaveEvent(boolean b) {
		// MainApp.getFrame() must already exist, since both frame updates dereference it.
		bGotToSave=b;
		MainApp.getFrame().getRootPane().putClientProperty("windowModified",b);	
		MainApp.getFrame().analysisSaveMenuItem.setEnabled(b);
	}
	public boolean gotToSave(){ return bGotToSave;}

	private static boolean bGotToSave=false;
	public static boolean bDataChange=false;

	private static MasterChangeListener mcl=null;
	private MasterChangeListener(){}
	public static MasterChangeListener getInstance(){
		// Creates the one shared instance on first call; the constructor is private.
		if(mcl==null) mcl=new MasterChangeListener();  
		return mcl;
	}

	public void removeListener( Component c  ){
		// Components that are not JComponents are printed to stderr and skipped, together with any
		// children.
		if(!(c instanceof JComponent)){ System.err.println(c.getClass()); return;}
		JComponent cc=(JComponent)c;
		for(int i=0;i<cc.getComponentCount();i++){
			removeListener(cc.getComponent(i));
		}
		
		if(c instanceof JSlider){
			((JSlider)c).removeChangeListener(this);
		}
		if(c instanceof JRadioButton){
			((JRadioButton)c).removeActionListener(this);
		}
		
		if(c instanceof JTextField){
			((JTextField)c).removeKeyListener(this);
		}
	}
	public void addListener( Component c  ){
		if(!(c instanceof JComponent)){ System.err.println(c.getClass()); return;}
		JComponent cc=(JComponent)c;
		// Children are handled depth-first before the component itself, so one call covers a whole
		// panel.
		for(int i=0;i<cc.getComponentCount();i++){
			addListener(cc.getComponent(i));
		}
		
		if(c instanceof JSlider){
			changeListener((JSlider)c);
		}
		if(c instanceof JRadioButton){
			actionListener((JRadioButton)c);
		}
		
		if(c instanceof JTextField){
			keyListener((JTextField)c);
		}
	}
	private void changeListener(JSlider c){
		// Existing listeners are checked first, so registering the same tree again does not attach
		// this listener twice.
		ChangeListener[] aCL=c.getChangeListeners();
		for(int i=0;i<aCL.length;i++){
			if(aCL[i].equals(this)) return;
		}
		c.addChangeListener(this);
	}
	private void actionListener(JRadioButton c) {
		ActionListener aAL[]=c.getActionListeners();
		for(int i=0;i<aAL.length;i++){
			if(aAL[i].equals(this)) return;
		}
		c.addActionListener(this);
	}
	private void keyListener(JTextField c) {
		KeyListener aKL[]=c.getKeyListeners();
		for(int i=0;i<aKL.length;i++){
			if(aKL[i].equals(this)) return;
		}
		c.addKeyListener(this);
		
	}
}
