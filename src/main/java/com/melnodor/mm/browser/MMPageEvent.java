package com.melnodor.mm.browser;

import java.util.EventObject;

/**
 * An event object that will be fired to <br>
 * subscribers of an MMObject, whenever the <br>
 * current page is changed.
 */
public class MMPageEvent extends EventObject {
  private String frame;
  private String protocol;
  private String page;
  private int panelId;
  private int panelPage;
  private String url;
  private boolean saveHistory;
  
  /**
   * Events built this way never ask for history to be saved.
   */
  public MMPageEvent(Object source, String address) {
    super(source);
    saveHistory = false;
    this.url = address;
  }

  /**
   * history tells listeners whether to record this switch.
   */
  public MMPageEvent(Object source, String address, boolean history) {
    super(source);
    this.url = address;
    this.saveHistory = history;
  }
  
   
  public String toString() {
    return "Event: " + getUrl();
  }

  public String getUrl() {
    return url;
  }

  public boolean doSaveHistory() {
    return saveHistory;
  }


}
