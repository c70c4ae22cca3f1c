/*
 * Serves as a lookup table from image URLs to images. get compares the URL's string form with the
 * suffixes for pages p1 to p19, and on a match returns that chart's image on the blue background
 * from the ChartsManager singleton. Any other URL is loaded through the AWT Toolkit. Only get and
 * isEmpty work; size, keys, remove, put and elements all throw UnsupportedOperationException, so
 * callers may only read from it. The page numbers follow ChartsToc's p1 to p19 entries, so both
 * lists must keep the same order.
 */
package com.melnodor.mm.charts;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class ChartImagesDictionary extends Dictionary {
  /**
   * Always reports entries even though nothing is stored, so callers go on to call get.
   */
  public boolean isEmpty() {
    return false;
  }   // isEmpty

  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");

  private BufferedImage pxImg = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);

  public Object get(Object key) {
    // The key must be a URL: any other type throws ClassCastException, and a null key throws
    // NullPointerException at toString.
    String urlStr = ((URL)key).toString();

    // Each suffix begins with "Charts/p" plus the number, so "p1" cannot match a p10 URL, and the
    // checks may run in any order.
    if (urlStr.endsWith("Charts/p1.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("FactorsOfTheEnvironment", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p2.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("IndustryAttractiveness", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p3.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("ReactionToMarketForces", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p4.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("IndustryAdvantages", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p5.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("CompetitorAnalysis", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p6.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("CompetitiveAdvantage", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p7.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("Segmentation", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p8.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("Lifecycle", ChartsManager.COLOR_BLUE);
    // Example: a URL ending in "Charts/p9.html_files/img_1" yields the blue BCGMatrix image.
    if (urlStr.endsWith("Charts/p9.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("BCGMatrix", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p10.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("DirectionalInvestmentPolicy", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p11.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PositioningAgainstCompetition", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p12.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PositioningInConsumersMinds", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p13.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PricingStrategy", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p14.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PriceSensitivityPerceivedDifferences", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p15.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PriceAwareness", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p16.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PriceAndPerformance", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p17.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PromotionAndLifecycle", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p18.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("PromotionalMix", ChartsManager.COLOR_BLUE);
    if (urlStr.endsWith("Charts/p19.html_files/img_1"))
      return ChartsManager.getTheInstance().getImage("Distribution", ChartsManager.COLOR_BLUE);

    // Fallback for unmatched URLs; Toolkit.getImage returns an Image that loads lazily and may be
    // served from the toolkit's cache.
    return Toolkit.getDefaultToolkit().getImage((URL)key);
  }

  /**
   * This method and the four below it always throw.
   */
  public int size() {
    throw new UnsupportedOperationException("Method size() not yet implemented.");
  }

  public Enumeration keys() {
    throw new UnsupportedOperationException("Method keys() not yet implemented.");
  }

  public Object remove(Object key) {
    throw new UnsupportedOperationException("Method remove() not yet implemented.");
  }

  public Object put(Object key, Object value) {
    throw new UnsupportedOperationException("Method put() not yet implemented.");
  }

  public Enumeration elements() {
    throw new UnsupportedOperationException("Method elements() not yet implemented.");
  }

}
