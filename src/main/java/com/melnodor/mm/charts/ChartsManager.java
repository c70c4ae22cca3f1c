/*
 * Caches rendered chart images by chart name, one image per background colour. The constructor
 * registers nineteen names, each with an entry that has no chart yet. getImage creates an entry's
 * chart on its first request, then validateImage re-runs the chart's init and renders it for the
 * requested colour only when that colour's flag is false. invalidateChart and invalidateAll clear
 * the flags, so the next request re-renders from current data and keeps the same chart object. A
 * name missing from the constructor's table makes getImage throw NullPointerException.
 */
package com.melnodor.mm.charts;

import java.awt.Color;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

//singleton used by ChartImagesDictionary
public class ChartsManager {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");

  /**
   * The colour code picks the cached image: COLOR_WHITE uses whiteImage, COLOR_BLUE uses blueImage.
   */
  public static final int COLOR_WHITE = 1;
  public static final int COLOR_BLUE  = 2;

  /**
   * Each colour has its own image and flag, so clearing a flag keeps the old image until a render
   * succeeds.
   */
  class ChartEntry {
    public ChartEntry(DefaultMMChart chart) {
      this.chart = chart;
    }

    private boolean valid = false;
    public DefaultMMChart chart;
    public Image whiteImage = null;
    public boolean whiteImageValid = false;
    public Image blueImage = null;
    public boolean blueImageValid = false;
  }

  /**
   * Maps chart name to ChartEntry; the keys must match both ChartImagesDictionary's names and
   * createChartForEntry's names exactly.
   */
  private Hashtable chartEntries = new Hashtable();

  private static ChartsManager theInstance = null;

  /**
   * Creates the instance on the first call and returns that same instance on later calls.
   */
  public static ChartsManager getTheInstance() {
    if (theInstance == null)
      theInstance = new ChartsManager();
    return theInstance;
  }

  private ChartsManager() {
    // Entries start without a chart; getImage creates it on the first request for that name.
    chartEntries.put("BCGMatrix", new ChartEntry(null));
    chartEntries.put("CompetitiveAdvantage", new ChartEntry(null));
    chartEntries.put("CompetitorAnalysis", new ChartEntry(null));
    chartEntries.put("DirectionalInvestmentPolicy", new ChartEntry(null));
    chartEntries.put("Distribution", new ChartEntry(null));
    chartEntries.put("FactorsOfTheEnvironment", new ChartEntry(null));
    chartEntries.put("IndustryAdvantages", new ChartEntry(null));
    chartEntries.put("IndustryAttractiveness", new ChartEntry(null));
    chartEntries.put("Lifecycle", new ChartEntry(null));
    chartEntries.put("PositioningAgainstCompetition", new ChartEntry(null));
    chartEntries.put("PositioningInConsumersMinds", new ChartEntry(null));
    chartEntries.put("PriceAndPerformance", new ChartEntry(null));
    chartEntries.put("PriceAwareness", new ChartEntry(null));
    chartEntries.put("PriceSensitivityPerceivedDifferences", new ChartEntry(null));
    chartEntries.put("PricingStrategy", new ChartEntry(null));
    chartEntries.put("PromotionalMix", new ChartEntry(null));
    chartEntries.put("PromotionAndLifecycle", new ChartEntry(null));
    chartEntries.put("ReactionToMarketForces", new ChartEntry(null));
    chartEntries.put("Segmentation", new ChartEntry(null));
  }

  /**
   * Returns null for every name.
   */
  public ByteArrayInputStream getPngStream(String imagename) {
    return null;
  }

  public void invalidateAll() {
    Enumeration e = chartEntries.elements();
    while (e.hasMoreElements()) {
      ChartEntry entry = (ChartEntry)e.nextElement();
      if (entry == null) continue;
      entry.whiteImageValid = false;
      entry.blueImageValid = false;
    }
  }

  public void invalidateChart(String chartName) {
    ChartEntry entry = (ChartEntry)chartEntries.get(chartName);
    // Unknown names are ignored.
    if (entry == null) return;
    entry.whiteImageValid = false;
    entry.blueImageValid = false;
  }

  public void validateAllImages() {
  }

  /**
   * Synchronized on the manager, so at most one render runs at a time. If init or getImage throws,
   * the flag stays false and the next request tries again.
   */
  private synchronized void validateImage(ChartEntry entry, int color) {
    if (color == COLOR_WHITE) {
      if (entry.whiteImageValid) return; //already valid
      try {
        // Rebuilds the data model and chart before rendering, so the image shows current database
        // values after an invalidation.
        entry.chart.init();
        entry.whiteImage = entry.chart.getImage(new Color(255,255,255));
        entry.whiteImageValid = true;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (color == COLOR_BLUE) {
      if (entry.blueImageValid) return; //already valid;
      try {
        entry.chart.init();
        // Light blue background: RGB 222, 235, 255.
        entry.blueImage = entry.chart.getImage(new Color(222, 235, 255));
        entry.blueImageValid = true;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      // Any other colour code leaves the entry untouched and only prints a stack trace.
      new Exception("oops").printStackTrace();
    }
  }

  public Image getImage(String imageName, int color) {
    // Any colour other than COLOR_WHITE is logged as "blue", so a code of 3 also logs "blue".
    System.out.println(new StringBuffer("ChartsManager: request for ").append(imageName).append("/").append((color == COLOR_WHITE)?"white":"blue").toString());
    ChartEntry entry = (ChartEntry)chartEntries.get(imageName);

    // Chart constructors call init themselves, so the first request runs init twice: once in the
    // constructor and again in validateImage.
    if (entry.chart == null) //chart is created lazily on first request
      entry.chart = createChartForEntry(imageName);

    validateImage(entry, color);
    // If the render failed, this returns the earlier image for that colour, or null if none was
    // ever made.
    switch (color) {
      case COLOR_WHITE: return entry.whiteImage;
      case COLOR_BLUE:  return entry.blueImage;
      default: new Exception("oops").printStackTrace();
    }
    return null;
  }

  /**
   * Matches names exactly and case-sensitively, and returns null for any name not listed; the list
   * covers the same nineteen names as the constructor.
   */
  private DefaultMMChart createChartForEntry(String imageName) {
    if (imageName.equals("BCGMatrix"))
      return new BCGMatrix();
    if (imageName.equals("CompetitiveAdvantage"))
      return new CompetitiveAdvantage();
    if (imageName.equals("CompetitorAnalysis"))
      return new CompetitorAnalysis();
    if (imageName.equals("DirectionalInvestmentPolicy"))
      return new DirectionalInvestmentPolicy();
    if (imageName.equals("Distribution"))
      return new Distribution();
    if (imageName.equals("FactorsOfTheEnvironment"))
      return new FactorsOfTheEnvironment();
    if (imageName.equals("IndustryAdvantages"))
      return new IndustryAdvantages();
    if (imageName.equals("IndustryAttractiveness"))
      return new IndustryAttractiveness();
    if (imageName.equals("Lifecycle"))
      return new Lifecycle();
    if (imageName.equals("PositioningAgainstCompetition"))
      return new PositioningAgainstCompetition();
    if (imageName.equals("PositioningInConsumersMinds"))
      return new PositioningInConsumersMinds();
    if (imageName.equals("PriceAndPerformance"))
      return new PriceAndPerformance();
    if (imageName.equals("PriceAwareness"))
      return new PriceAwareness();
    if (imageName.equals("PriceSensitivityPerceivedDifferences"))
      return new PriceSensitivityPerceivedDifferences();
    if (imageName.equals("PricingStrategy"))
      return new PricingStrategy();
    if (imageName.equals("PromotionalMix"))
      return new PromotionalMix();
    if (imageName.equals("PromotionAndLifecycle"))
      return new PromotionAndLifecycle();
    if (imageName.equals("ReactionToMarketForces"))
      return new ReactionToMarketForces();
    if (imageName.equals("Segmentation"))
      return new Segmentation();
    return null;
  }
}
