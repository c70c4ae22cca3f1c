package com.melnodor.mm.main;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;
import com.melnodor.demo.DemoOption;
import com.melnodor.mm.browser.MMPageEvent;
import com.melnodor.mm.browser.MMPageListener;
import com.melnodor.mm.charts.BCGMatrix;
import com.melnodor.mm.charts.ChartsPanel;
import com.melnodor.mm.charts.ChartsToc;
import com.melnodor.mm.charts.CompetitiveAdvantage;
import com.melnodor.mm.charts.CompetitorAnalysis;
import com.melnodor.mm.charts.DebugChartDialog;
import com.melnodor.mm.charts.DirectionalInvestmentPolicy;
import com.melnodor.mm.charts.Distribution;
import com.melnodor.mm.charts.FactorsOfTheEnvironment;
import com.melnodor.mm.charts.IndustryAdvantages;
import com.melnodor.mm.charts.IndustryAttractiveness;
import com.melnodor.mm.charts.PositioningAgainstCompetition;
import com.melnodor.mm.charts.PositioningInConsumersMinds;
import com.melnodor.mm.charts.PriceAndPerformance;
import com.melnodor.mm.charts.PriceAwareness;
import com.melnodor.mm.charts.PriceSensitivityPerceivedDifferences;
import com.melnodor.mm.charts.PricingStrategy;
import com.melnodor.mm.charts.PromotionAndLifecycle;
import com.melnodor.mm.charts.PromotionalMix;
import com.melnodor.mm.charts.ReactionToMarketForces;
import com.melnodor.mm.charts.Segmentation;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.database.dbDebugDialog;
import com.melnodor.mm.evaluations.EvaluationsPanel;
import com.melnodor.mm.evaluations.EvaluationsToc;
import com.melnodor.mm.lib.AdvancedTextPane;
import com.melnodor.mm.lib.MelnodorPreferences;
import com.melnodor.mm.lib.BrowserControl;
import com.melnodor.mm.lib.DialogTools;
import com.melnodor.mm.lib.MMButton;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.PreferenceDialog;
import com.melnodor.mm.lib.UserCancelException;
import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.mm.report.ReportPanel;
import com.melnodor.mm.report.ReportProgressDialog;
import com.melnodor.mm.report.ReportViewer;
import com.melnodor.mm.report.ReportsToc;
import com.melnodor.mm.strategies.StrategiesPanel;
import com.melnodor.mm.strategies.StrategiesToc;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.mm.wizards.InvalidDataException;
import com.melnodor.mm.wizards.Wizard1;
import com.melnodor.mm.wizards.WizardToc;
import com.melnodor.util.autoupdate.main.Update;
import com.melnodor.util.pdf.viewer.PDFViewer;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.pref.ValueNotSetException;
import com.melnodor.util.reports.GeneratorUtil;
import com.melnodor.util.reports.ReportGenerator;
import com.melnodor.util.runtime.RuntimeOS;
import com.borland.dbswing.IntlCheckBoxMenuItem;
import com.borland.dbswing.IntlMenu;
import com.borland.dbswing.IntlMenuItem;
import com.borland.jbcl.layout.XYLayout;
import com.icygen.register.RegisterDialog;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Implements MMPageListener so that every TOC and content panel registered in postInit can ask for
 * a page change through switchEvent. All field initialisers, including those declared further down
 * such as menuDemoOpen and YOUR_FILE_NAME, run before the constructor body, so the TOCs, panels,
 * icons, menu items and the NavigationController already exist when jbInit starts wiring them
 * together.
 */
public class MainFrame extends JFrame implements MMPageListener {
  /**
   * The platform's menu shortcut modifier, for example Ctrl on Windows and Command on macOS;
   * postInit combines it with a key code for each menu accelerator, so Save becomes Ctrl+S or
   * Command+S.
   */
  int keyModifier = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

  /**
   * Loaded once with the default locale when the class is first used, so every label in this frame
   * keeps the start-up language; setNewLanguage therefore only stores the choice and tells the
   * user to restart.
   */
  public static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");

  /**
   * Created with this frame as its owner while the frame itself is still being constructed; jbInit
   * registers menu items with it by action name, switchNavigatorOn shows it and switchNavigatorOff
   * disposes it and sets the field to null.
   */
  MMNavigator navigator = new MMNavigator(this);
  IPreferences iprefs = IPreferences.getInstance();

  /**
   * One TOC per area of the application; jbInit gives each the same navigation buttons, its own
   * shortcut button and its content panel, and NavigationController.setPage always receives one of
   * these five objects.
   */
  private WizardToc wizToc = new WizardToc();
  private EvaluationsToc evalsToc = new EvaluationsToc();
  private StrategiesToc stratsToc = new StrategiesToc();
  private ChartsToc chartsToc = new ChartsToc();
  private ReportsToc repToc = new ReportsToc();

  /**
   * Content panels shown beside the matching TOC; wiz additionally carries the validation switches
   * that the navigation handlers turn on and off around page changes.
   */
  private Wizard1 wiz = new Wizard1();
  private EvaluationsPanel evals = new EvaluationsPanel();
  private StrategiesPanel strats = new StrategiesPanel();
  private ChartsPanel charts = new ChartsPanel();
  private ReportPanel rep = new ReportPanel();


  /**
   * Assigned in jbInit from the shared data module and used for the open analysis: getName returns
   * the analysis's file name, or null for one never saved, which saveAnalysis uses to decide
   * between Save and Save As.
   */
  DBm dBm;

  XYLayout xYLayout1 = new XYLayout();
  /**
   * Switches the frame's content pane between the "start" card, an HTML welcome page, and the
   * "main" card holding the working layout; newAnalysis and switchEvent move to "main".
   */
  CardLayout cardLayout = new CardLayout();
  JPanel pnlStart = new JPanel();
  JPanel pnlMain = new JPanel();
  /**
   * Left column holding the shortcut buttons; setNavigationState hides it until the wizard is
   * marked complete.
   */
  JPanel shortcutPane = new JPanel();
  JPanel contentPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JSplitPane contentSplitPane = new JSplitPane();
  /**
   * Parameter store assigned in jbInit; it persists the divider location, the outline visibility
   * and the frame bounds, and also answers the licence checks isProfessional and isExpired used
   * before reports and exports.
   */
  Parameters param;
  Stack historyStack = new Stack();
  /**
   * Obtained during field initialisation with this not-yet-constructed frame; it is the single
   * controller through which every page change, history clear, print and TOC toggle in this class
   * is made.
   */
  NavigationController navigationController = NavigationController.getTheInstance(this);
  JPanel b1Panel = new JPanel();
  JPanel b2Panel = new JPanel();
  JPanel pnlAnalyzBts = new JPanel();
  /**
   * The plain button texts are kept in fields so the mouse listeners in jbInit can wrap them in
   * <u> on hover and restore them on exit without re-reading the bundle.
   */
  JButton btnStartAnaliz = new JButton();
  String startNewBtnText = res.getString("Start_New_Analysis1");
  JButton btnOpenAnaliz = new JButton();
  String openBtnText = res.getString("Open_Edit_Analysis");
  JPanel navigationPane = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JMenuBar jMenuBar1 = new JMenuBar();
  /**
   * The menu objects are created here but filled in jbInit; which items each menu receives depends
   * on DEMO, the platform flags and, in postInit, maintenance mode.
   */
  IntlMenu analysisMenu = new IntlMenu();
  IntlMenuItem analysisOpenMenuItem = new IntlMenuItem();
  IntlMenuItem analysisStartMenuItem = new IntlMenuItem();
  /**
   * Public so that code outside this class can reach the Save and Save As items; newAnalysis
   * disables Save As after starting an unsaved analysis.
   */
  public IntlMenuItem analysisSaveMenuItem = new IntlMenuItem();
  public IntlMenuItem analysisSaveAsMenuItem = new IntlMenuItem();
  IntlCheckBoxMenuItem analysisWizardOutlineMenuItem = new IntlCheckBoxMenuItem();
  IntlMenuItem analysisPreferencesMenuItem = new IntlMenuItem();
  IntlMenuItem analysisExitMenuItem = new IntlMenuItem();
  IntlMenuItem analysisDebugDbmMenuItem = new IntlMenuItem();
  IntlMenuItem analysisParametersMenuItem = new IntlMenuItem();
  IntlMenu monitorMenu = new IntlMenu();
  IntlMenuItem monitorEvaluationMenuItem = new IntlMenuItem();
  IntlMenuItem monitorStrategyMenuItem = new IntlMenuItem();
  IntlMenuItem monitorChartsMenuItem = new IntlMenuItem();
  IntlMenu reportMenu = new IntlMenu();
  IntlMenuItem reportViewMenuItem = new IntlMenuItem();
  IntlMenuItem reportPrintMenuItem = new IntlMenuItem();
  IntlMenuItem reportExportMenuItemPDF = new IntlMenuItem();
  IntlMenuItem reportExportMenuItemRTF = new IntlMenuItem();
  IntlMenu helpMenu = new IntlMenu();
  /**
   * Public like hb below; postInit attaches the help-set listener to it only when the help topics
   * set loads.
   */
  public IntlMenuItem helpTopicsMenuItem = new IntlMenuItem();
  IntlMenuItem helpGlossaryMenuItem = new IntlMenuItem();
  IntlMenuItem helpIntroMenuItem = new IntlMenuItem();
  IntlMenuItem helpBpsMenuItem = new IntlMenuItem();
  IntlMenuItem helpNavigatorMenuItem = new IntlMenuItem();
  IntlMenuItem helpRegisterMenuItem = new IntlMenuItem();
  IntlMenuItem helpAboutMenuItem = new IntlMenuItem();
  /**
   * Debug chart items: jbInit always wires their listeners, but postInit adds them to the Monitor
   * menu only in maintenance mode, so normal users never see them.
   */
  IntlMenuItem factorsOfTheEnvironmentMenuItem = new IntlMenuItem();
  IntlMenuItem pricingStrategyMenuItem = new IntlMenuItem();
  IntlMenuItem industryAttractivenessMenuItem = new IntlMenuItem();
  IntlMenuItem reactionToMarketForcesMenuItem = new IntlMenuItem();
  IntlMenuItem directionalInvestmentPolicyMenuItem = new IntlMenuItem();
  IntlMenuItem priceSensitivityPerceivedDifferencesMenuItem = new IntlMenuItem();
  IntlMenuItem segmentationMenuItem = new IntlMenuItem();
  IntlMenuItem distributionMenuItem = new IntlMenuItem();
  IntlMenuItem industryAdvantagesMenuItem = new IntlMenuItem();
  IntlMenuItem competitorAnalysisMenuItem = new IntlMenuItem();
  IntlMenuItem competitiveAdvantageMenuItem = new IntlMenuItem();
  IntlMenuItem positioningInConsumersMindsMenuItem = new IntlMenuItem();
  IntlMenuItem priceAwarenessMenuItem = new IntlMenuItem();
  IntlMenuItem promotionAndLifecycleMenuItem = new IntlMenuItem();
  IntlMenuItem promotionalMixMenuItem = new IntlMenuItem();
  IntlMenuItem bcgMatrixMenuItem = new IntlMenuItem();
  IntlMenuItem positioningAgainstCompetitionMenuItem = new IntlMenuItem();
  IntlMenuItem priceAndPerformanceMenuItem = new IntlMenuItem();


  /**
   * Each shortcut button uses three images (normal, rollover, pressed); the pressed image doubles
   * as the selected image so the button of the current area stays highlighted. All are resolved
   * from the classpath root during field initialisation.
   */
  ImageIcon reportIcon = new ImageIcon(getClass().getResource("/icons/report.png"));
  ImageIcon reportIconOver = new ImageIcon(getClass().getResource("/icons/report_over.png"));
  ImageIcon reportIconPress = new ImageIcon(getClass().getResource("/icons/report_press.png"));
  ImageIcon evaluationsIcon = new ImageIcon(getClass().getResource("/icons/evaluations.png"));
  ImageIcon evaluationsIconOver = new ImageIcon(getClass().getResource("/icons/evaluations_over.png"));
  ImageIcon evaluationsIconPress = new ImageIcon(getClass().getResource("/icons/evaluations_press.png"));
  ImageIcon strategiesIcon = new ImageIcon(getClass().getResource("/icons/strategies.png"));
  ImageIcon strategiesIconOver = new ImageIcon(getClass().getResource("/icons/strategies_over.png"));
  ImageIcon strategiesIconPress = new ImageIcon(getClass().getResource("/icons/strategies_press.png"));
  ImageIcon chartsIcon = new ImageIcon(getClass().getResource("/icons/charts.png"));
  ImageIcon chartsIconOver = new ImageIcon(getClass().getResource("/icons/charts_over.png"));
  ImageIcon chartsIconPress = new ImageIcon(getClass().getResource("/icons/charts_press.png"));
  ImageIcon glossaryIcon = new ImageIcon(getClass().getResource("/icons/glossary.png"));
  ImageIcon glossaryIconOver = new ImageIcon(getClass().getResource("/icons/glossary_over.png"));
  ImageIcon glossaryIconPress = new ImageIcon(getClass().getResource("/icons/glossary_press.png"));
  ImageIcon wizardIcon = new ImageIcon(getClass().getResource("/icons/analysis.png"));
  ImageIcon wizardIconOver = new ImageIcon(getClass().getResource("/icons/analysis_over.png"));
  ImageIcon wizardIconPress = new ImageIcon(getClass().getResource("/icons/analysis_press.png"));
  /**
   * Navigation buttons use on, off and disabled images; the disabled image is what shows when a
   * TOC disables the button, for example Previous on a first page.
   */
  ImageIcon prevIconOn = new ImageIcon(getClass().getResource("/icons/previous_on.png"));
  ImageIcon prevIconOff = new ImageIcon(getClass().getResource("/icons/previous_off.png"));
  ImageIcon prevIconDis = new ImageIcon(getClass().getResource("/icons/previous_dis.png"));
  ImageIcon nextIconOn = new ImageIcon(getClass().getResource("/icons/next_on.png"));
  ImageIcon nextIconOff = new ImageIcon(getClass().getResource("/icons/next_off.png"));
  ImageIcon nextIconDis = new ImageIcon(getClass().getResource("/icons/next_dis.png"));
  ImageIcon nextIconPress = new ImageIcon(getClass().getResource("/icons/next_press.png"));
  ImageIcon backIcon = new ImageIcon(getClass().getResource("/icons/back.png"));
  ImageIcon backIconPress = new ImageIcon(getClass().getResource("/icons/back_press.png"));
  ImageIcon backIconDis = new ImageIcon(getClass().getResource("/icons/back_dis.png"));
  ImageIcon finishIconOn = new ImageIcon(getClass().getResource("/icons/finish_on.png"));
  ImageIcon finishIconOff = new ImageIcon(getClass().getResource("/icons/finish_off.png"));
  ImageIcon finishIconDis = new ImageIcon(getClass().getResource("/icons/finish_dis.png"));
  ImageIcon printIcon = new ImageIcon(getClass().getResource("/icons/print.png"));
  ImageIcon printIconOver = new ImageIcon(getClass().getResource("/icons/print_over.png"));

  /**
   * Window icon for the frame, set in jbInit through setIconImage.
   */
  Image appImage = this.getToolkit().getImage(getClass().getResource("/icons/marketing_expert.gif"));
  JLabel strategiesLabel = new JLabel();
  JLabel chartsLabel = new JLabel();
  JLabel evaluationsLabel = new JLabel();
  JLabel analysisLabel = new JLabel();
  JLabel reportLabel = new JLabel();
  JLabel glossaryLabel = new JLabel();
  MMButton evalButton = new MMButton();
  MMButton chartsButton = new MMButton();
  MMButton reportButton = new MMButton();
  MMButton wizButton = new MMButton();
  MMButton stratButton = new MMButton();
  MMButton glossaryButton = new MMButton();
  MMButton prevButton = new MMButton();
  MMButton backButton = new MMButton();
  MMButton finishButton = new MMButton();
  MMButton printButton = new MMButton();
  MMButton nextButton = new MMButton();

  /**
   * Visual tutorial submenu and its entries; jbInit adds only those whose executable exists in the
   * per-language demo folder, so the submenu may be missing entirely.
   */
  JMenu jMenuDemo = new JMenu();
  JMenuItem jMenuDemo1 = new JMenuItem();
  JMenuItem jMenuDemo2 = new JMenuItem();
  JMenuItem jMenuDemo3 = new JMenuItem();
  JMenuItem jMenuDemo4 = new JMenuItem();
  JMenuItem jMenuDemo5 = new JMenuItem();
  JMenuItem jMenuDemo6 = new JMenuItem();
  JMenuItem jMenuDemo7 = new JMenuItem();

  /**
   * Base folder for tutorial executables, resolved against the working directory; the language
   * code and one DEMO_NAME are appended. With user.dir "/opt/mm" and language "de", DEMO_NAME_1
   * becomes "/opt/mm/demo/de/MM_enduser1.exe", because every DEMO_NAME starts with a slash.
   */
  private final String DEMO_FOLDER = System.getProperty("user.dir") + "/demo/";
  private final String DEMO_NAME_1 = "/MM_enduser1.exe";
  private final String DEMO_NAME_2 = "/MM_enduser2.exe";
  private final String DEMO_NAME_3 = "/MM_enduser3.exe";
  private final String DEMO_NAME_4 = "/MM_enduser4.exe";
  private final String DEMO_NAME_5 = "/MM_enduser5.exe";
  private final String DEMO_NAME_6 = "/MM_enduser6.exe";
  private final String DEMO_NAME_7 = "/MM-overview.exe";
  
  
  /**
   * Separator and four entries for recently opened analyses; initLast4AnalisesMenu sets their
   * texts and visibility, and amal opens the file behind whichever entry was clicked.
   */
  JPopupMenu.Separator menuSeparator = new JPopupMenu.Separator();
  JMenuItem menuAnalis1 = new JMenuItem();
  JMenuItem menuAnalis2 = new JMenuItem();
  JMenuItem menuAnalis3 = new JMenuItem();
  JMenuItem menuAnalis4 = new JMenuItem();
  AnalisMenuActionListener amal = new AnalisMenuActionListener();
  
  
  /**
   * Holds the single frame; getInstance creates it on its first call and returns the same object
   * afterwards.
   */
  private static MainFrame instance = null;

  public static MainFrame getInstance() {
    if (instance == null) {
      instance = new MainFrame();
    }

    return instance;
  }

  //Construct the frame
  private MainFrame() {
    // Enabling window events makes AWT deliver them to processWindowEvent even when no
    // WindowListener is registered, which is how closing the window reaches the exit logic.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // The three stages run strictly in order: splash, component construction, then menu extras and
    // listeners. jbInit throws Exception, so a failure there skips postInit entirely; the
    // exception is only printed and getInstance still returns the partly built frame.
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Static switch and counter for the progress overlay that paint draws over the frame while a
   * report is generated; PAINT is public so other code can test or clear it.
   */
  public static boolean PAINT = false;
  private static int progress = 0;

  /**
   * Starts the overlay from zero; the advance call at the end already counts the first step, so
   * progress is 1 after this method returns.
   */
  public void initProgressBar() {
    progress = 0;
    PAINT = true;
    advance();
  }

  /**
   * Each call adds one step and paints immediately through getGraphics rather than waiting for a
   * repaint. Once progress exceeds NUM_ADVANCES the overlay is switched off without painting, so
   * the last drawn bar stays on screen until Swing next repaints the frame. With NUM_ADVANCES 10,
   * initProgressBar plus nine calls give a full bar at 10, and the eleventh call turns the overlay
   * off.
   */
  public void advance() {
    if(!PAINT)
      return;
    progress = progress + 1;
    if(progress > ReportGenerator.NUM_ADVANCES){
      PAINT = false;
    }else{
      paint(getGraphics());
    }
  }

  /**
   * Paints the normal frame first and, while PAINT is set, draws a centred box with a label and a
   * bar of NUM_ADVANCES cells 15 pixels wide. For an 800 by 600 frame and NUM_ADVANCES 10 the box
   * is 170 by 65 at (315, 267), the outline of the bar is 150 wide starting at x 325, and the
   * filled part is progress times 15.
   */
  public void paint(Graphics g){
           super.paint(g);
           if(PAINT){
             int x = getWidth(); int y = getHeight();
             int stepWidth = 15;
             int dlgWidth = 20 + stepWidth*ReportGenerator.NUM_ADVANCES;
             int dlgHeight = 65;
             int dlgX = (x - dlgWidth) /2;
             int dlgY = (y - dlgHeight) / 2;
             g.setColor(UIManager.getColor("ProgressBar.background"));
             g.fillRect( dlgX,  dlgY,
                         dlgWidth, dlgHeight );
             g.setColor(UIManager.getColor("Label.foreground"));
             g.drawString(ReportViewer.res.getString("Generating_report_"),dlgX+10,dlgY+20);
             g.setColor(UIManager.getColor("ProgressBar.foreground"));
             g.fillRect(dlgX+10,dlgY+25,progress*stepWidth,20);
             g.setColor(Color.black);
             g.drawRect(dlgX+10,dlgY+25,stepWidth*ReportGenerator.NUM_ADVANCES,20);
             g.drawRect(dlgX,dlgY,dlgWidth,dlgHeight);
           }
  }

  /**
   * Moves the evaluations, strategies and charts trees back to page 0 and the report viewer to
   * report page 0. Wizard validation is skipped meanwhile so these page switches cannot be refused
   * by wizard checks; in DEMO mode only the report URL is reset.
   */
  public void resetTrees() {
    try {
      wiz.setSkipValidation(true);

      if(!GeneratorUtil.DEMO){
        navigationController.setPage(evalsToc, 0);
        navigationController.setPage(stratsToc, 0);
        navigationController.setPage(chartsToc, 0);
      }

      ReportViewer.url = NavigationController.URL_PREFIX_REPORTS + 0;
      wiz.setSkipValidation(false);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Calls run() directly, so the splash code executes on the constructing thread and finishes
   * before jbInit builds any component.
   */
  private void preInit() {
      new com.melnodor.mm.main.SplashScreen().run();
  }

  //Component initialization
  private void jbInit() throws Exception {
    // These locals are only used by the fallback below when no window size and location have been
    // stored.
    int width = 0;
    int height = 0;
    int locX = 0;
    int locY = 0;

    // Restores the size and location saved by exitMenuItem_actionPerformed. On a first run
    // ValueNotSetException leads to 80 percent of the screen, centred: on a 1920 by 1080 screen
    // that is 1536 by 864 placed at (192, 108).
    try{
      this.setSize(iprefs.getWindowSize(this));
      this.setLocation(iprefs.getWindowLocation(this));
    }catch(ValueNotSetException ex1){
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      width = (int) screenSize.getWidth() * 80 / 100;
      height = (int) screenSize.getHeight() * 80 / 100;
      locX = (screenSize.width - width) / 2;
      locY = (screenSize.height - height) / 2;
      this.setSize(width,height);
      this.setLocation(locX,locY);
    }

    // Hook into the macOS application menu; at the end of jbInit its About, Preferences and Quit
    // events are routed to this frame's own menu items.
    Application macApp = new Application();

    // Fetched here rather than at field initialisation, so the data module and parameters exist
    // before any menu handler can run.
    dBm = DBm.getDataModule();
    param = Parameters.getTheInstance();

    this.setIconImage(appImage);

    setTitle(res.getString("Marketing_Manager"));

    jMenuBar1.setBorder(BorderFactory.createEtchedBorder());
    jMenuBar1.setDebugGraphicsOptions(0);
    jMenuBar1.setMargin(new Insets(10, 10, 10, 10));

    analysisMenu.setTextWithMnemonic(res.getString("_Analysis"));

    analysisStartMenuItem.setTextWithMnemonic(res.getString("Start_New_Analysis"));
    // Each menu item gets one of the adapter classes at the end of this file, which forwards the
    // event to the matching *_actionPerformed method of this frame.
    analysisStartMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_analysisStartMenuItem_actionAdapter(this));

    analysisOpenMenuItem.setTextWithMnemonic(res.getString("Open_Report_"));
    analysisOpenMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_analysisOpenMenuItem_actionAdapter(this));

    analysisSaveAsMenuItem.setTextWithMnemonic(res.getString("Save_As_"));
    analysisSaveAsMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_analysisSaveAsMenuItem_actionAdapter(this));

    analysisSaveMenuItem.setTextWithMnemonic(res.getString("_Save"));
    analysisSaveMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_analysisSaveMenuItem_actionAdapter(this));

    analysisWizardOutlineMenuItem.setTextWithMnemonic(res.getString("_Wizard_Outline"));
    analysisWizardOutlineMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_wizardOutlineMenuItem_actionAdapter(this));

    analysisPreferencesMenuItem.setTextWithMnemonic(res.getString("_Preferences_"));
    analysisPreferencesMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_preferencesMenuItem_actionAdapter(this));

    analysisExitMenuItem.setTextWithMnemonic(res.getString("Exit"));
    analysisExitMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_exitMenuItem_ActionAdapter(this));

    // Fixed English text, unlike the other items; postInit adds this item to the menu only in
    // maintenance mode.
    analysisDebugDbmMenuItem.setText("Debug Data Module");
    analysisDebugDbmMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_debugDbmMenuItem_actionAdapter(this));

    analysisParametersMenuItem.setText(res.getString("Parameters"));
    analysisParametersMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_parametersMenuItem_actionAdapter(this));

    monitorMenu.setTextWithMnemonic(res.getString("_Monitor"));

    monitorEvaluationMenuItem.setTextWithMnemonic(res.getString("_Evaluations"));
    // The Monitor items reuse the adapters of the shortcut buttons, so a menu choice and a button
    // click run exactly the same handler.
    monitorEvaluationMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_evalButton_actionAdapter(this));

    monitorStrategyMenuItem.setTextWithMnemonic(res.getString("_Strategies"));
    monitorStrategyMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_stratButton_actionAdapter(this));

    monitorChartsMenuItem.setTextWithMnemonic(res.getString("_Charts"));
    monitorChartsMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_chartsButton_actionAdapter(this));

    reportMenu.setTextWithMnemonic(res.getString("_Report"));

    reportViewMenuItem.setTextWithMnemonic(res.getString("_View"));
    // View shares the report button's adapter and therefore its licence check.
    reportViewMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_reportButton_actionAdapter(this));

    reportPrintMenuItem.setTextWithMnemonic(res.getString("_Print"));
    reportPrintMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_reportPrintMenuItem_actionAdapter(this));

    reportExportMenuItemPDF.setTextWithMnemonic(res.getString("Export_PDF"));
    // Both export items run the same export path and differ only in the type constant handed to
    // exportReport and then to ExportDialog.
    reportExportMenuItemPDF.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
          exportReport(ExportDialog.EXPORT_PDF);
      }
    });
        
    reportExportMenuItemRTF.setText(res.getString("Export_RTF"));
    reportExportMenuItemRTF.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
          exportReport(ExportDialog.EXPORT_RTF);
      }
    });
    helpMenu.setTextWithMnemonic(res.getString("_Help"));

    // Topics, Introduction, Business Processes and Glossary get no listener here; postInit
    // attaches a JavaHelp listener to each only if its help set opens, otherwise the item does
    // nothing.
    helpTopicsMenuItem.setTextWithMnemonic(res.getString("Help_Topics"));

    helpIntroMenuItem.setTextWithMnemonic(res.getString("_Introduction"));

    helpBpsMenuItem.setTextWithMnemonic(res.getString("_Business_Processes"));

    helpGlossaryMenuItem.setTextWithMnemonic(res.getString("_Glossary"));

    helpNavigatorMenuItem.setTextWithMnemonic(res.getString("_Navigator"));
    helpNavigatorMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_helpNavigatorMenuItem_actionAdapter(this));

    helpRegisterMenuItem.setTextWithMnemonic(res.getString("_Register"));
    // Passing true forces the registration dialog to start even when RegisterDialog would not ask
    // for it on its own; in DEMO the call does nothing.
    helpRegisterMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MainFrame.this.showRegisterDialog(true, MainFrame.this);
      }
    });

    helpAboutMenuItem.setTextWithMnemonic(res.getString("_About"));
    helpAboutMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_helpAboutMenu_ActionAdapter(this));

    // Each chart item opens a modal debug dialog with its own chart; the resource keys carry a
    // number that matches the chart's position, but the menu order is set in postInit.
    factorsOfTheEnvironmentMenuItem.setText(res.getString("1Factors_of_the"));
    factorsOfTheEnvironmentMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_factorsOfTheEnvironmentMenuItem_actionAdapter(this));

    pricingStrategyMenuItem.setText(res.getString("13_Pricing_strategy"));
    pricingStrategyMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_pricingStrategyMenuItem_actionAdapter(this));

    industryAttractivenessMenuItem.setText(res.getString("4Industry"));
    industryAttractivenessMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_industryAttractivenessMenuItem_actionAdapter(this));

    reactionToMarketForcesMenuItem.setText(res.getString("3Reaction_to_market"));
    reactionToMarketForcesMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_reactionToMarketForcesMenuItem_actionAdapter(this));

    directionalInvestmentPolicyMenuItem.setText(res.getString("10_Directional"));
    directionalInvestmentPolicyMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_directionalInvestmentPolicyMenuItem_actionAdapter(this));

    priceSensitivityPerceivedDifferencesMenuItem.setText(res.getString("14_Price_sensitivity"));
    priceSensitivityPerceivedDifferencesMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_priceSensitivityPerceivedDifferencesMenuItem_actionAdapter(this));

    segmentationMenuItem.setText(res.getString("7Segmentation"));
    segmentationMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_segmentationMenuItem_actionAdapter(this));

    distributionMenuItem.setText(res.getString("19_Distribution"));
    distributionMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_distributionMenuItem_actionAdapter(this));

    industryAdvantagesMenuItem.setText(res.getString("4Industry_advantages"));
    industryAdvantagesMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_industryAdvantagesMenuItem_actionAdapter(this));

    competitorAnalysisMenuItem.setText(res.getString("5Competitor_Analysis"));
    competitorAnalysisMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_competitorAnalysisMenuItem_actionAdapter(this));

    competitiveAdvantageMenuItem.setText(res.getString("6Competitive"));
    competitiveAdvantageMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_competitiveAdvantageMenuItem_actionAdapter(this));

    positioningInConsumersMindsMenuItem.setText(res.getString("12_Product_Type"));
    positioningInConsumersMindsMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_positioningInConsumersMindsMenuItem_actionAdapter(this));

    priceAwarenessMenuItem.setText(res.getString("15_Price_Awareness"));
    priceAwarenessMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_priceAwarenessMenuItem_actionAdapter(this));

    promotionAndLifecycleMenuItem.setText(res.getString("17_Promotion_and"));
    promotionAndLifecycleMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_promotionAndLifecycleMenuItem_actionAdapter(this));

    promotionalMixMenuItem.setText(res.getString("18_Promotional_Mix"));
    promotionalMixMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_promotionalMixMenuItem_actionAdapter(this));

    bcgMatrixMenuItem.setText(res.getString("9BCG_Matrix"));
    bcgMatrixMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_bcgMatrixMenuItem_actionAdapter(this));

    positioningAgainstCompetitionMenuItem.setText(res.getString("11_Positioning"));
    positioningAgainstCompetitionMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_positioningAgainstCompetitionMenuItem_actionAdapter(this));

    priceAndPerformanceMenuItem.setText(res.getString("16_Price_and"));
    priceAndPerformanceMenuItem.addActionListener(new com.melnodor.mm.main.MainFrame_priceAndPerformanceMenuItem_actionAdapter(this));


    // DEMO builds a different Analysis menu: open the demo analysis, open or save the user's own
    // analysis file; otherwise the ordinary Open, Save and Save As items are used.
    analysisMenu.add(analysisStartMenuItem);
    if(DEMO){
      analysisMenu.add(menuDemoOpen);
      analysisMenu.add(menuYourOpen);
      analysisMenu.add(menuYourSave);
      // SAVE first pushes the edits of the visible panel into the model, so the following save
      // question sees them. A cancel in that question throws UserCancelException, which the empty
      // catch absorbs, so nothing is opened.
      menuDemoOpen.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            try{
              SAVE();
              saveAnalysisQuestion();
              openDemo(DEMO_FILE_NAME);
            }catch(Exception ex){}
          }
        }
      );
      // Same order as the demo entry: flush the visible panel, offer to save, then load the user's
      // file or start a new analysis if the file does not exist yet.
      menuYourOpen.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            try{
              SAVE();
              saveAnalysisQuestion();
              openDemo(YOUR_FILE_NAME);
            }catch(Exception ex){}
          }
        }
      );
      // Saving in DEMO goes only through the question, which saves after YES and does nothing when
      // there are no pending changes or the demo analysis itself is open.
      menuYourSave.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            try{
              saveAnalysisQuestion();
            }catch(Exception ex){}
          }
        }
      );
    }
    else{
      analysisMenu.add(analysisOpenMenuItem);
      analysisMenu.add(analysisSaveMenuItem);
      analysisMenu.add(analysisSaveAsMenuItem);
    }


    analysisMenu.addSeparator();
    analysisMenu.add(analysisWizardOutlineMenuItem);
    // Preferences is left out on macOS, where the application menu reaches it through
    // handlePreferences and doClick, which fires an item's listeners even when it sits in no menu;
    // in demo mode it is unavailable on every platform.
    if (!iprefs.IS_MAC && !iprefs.isDemo()) {
      analysisMenu.addSeparator();
      analysisMenu.add(analysisPreferencesMenuItem);
    }
    // The recent-analysis entries are always added but start hidden; initLast4AnalisesMenu decides
    // which become visible.
    analysisMenu.add(menuSeparator);
    analysisMenu.add(menuAnalis1);
    analysisMenu.add(menuAnalis2);
    analysisMenu.add(menuAnalis3);
    analysisMenu.add(menuAnalis4);
    menuAnalis1.addActionListener(amal);
    menuAnalis2.addActionListener(amal);
    menuAnalis3.addActionListener(amal);
    menuAnalis4.addActionListener(amal);
    initLast4AnalisesMenu();
      // On macOS Exit is left out as well, because handleQuit clicks this item instead.
      if (!iprefs.IS_MAC) {
        analysisMenu.addSeparator();
        analysisMenu.add(analysisExitMenuItem);
      } // end if


    monitorMenu.add(monitorEvaluationMenuItem);
    monitorMenu.add(monitorStrategyMenuItem);
    monitorMenu.add(monitorChartsMenuItem);

    reportMenu.add(reportViewMenuItem);
    reportMenu.add(reportPrintMenuItem);
    reportMenu.add(reportExportMenuItemPDF);
    reportMenu.add(reportExportMenuItemRTF);
    
    // Opens the vendor's online page through the operating system with the topic "general"; an
    // IOException is ignored, so a failure shows nothing.
    JMenuItem bOnline = new JMenuItem("vendor online");
    bOnline.setIcon(new ImageIcon(getClass().getResource("/icons/bonline16.png")));
    bOnline.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent e){
      try{
        RuntimeOS.getInstance().openMelnodorOnline("general");

      }catch(IOException ex){
      }
    }
    });
    helpMenu.add(helpIntroMenuItem);
    helpMenu.add(helpTopicsMenuItem);
    helpMenu.add(helpNavigatorMenuItem);
    // The tutorial submenu appears only when the language folder exists and at least one of the
    // seven executables is in it; the Overview entry is added first, then the others in number
    // order.
    boolean bDemo = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage())).exists();
    boolean bDemo1 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_1)).exists();
    boolean bDemo2 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_2)).exists();
    boolean bDemo3 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_3)).exists();
    boolean bDemo4 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_4)).exists();
    boolean bDemo5 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_5)).exists();
    boolean bDemo6 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_6)).exists();
    boolean bDemo7 = (new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+DEMO_NAME_7)).exists();
    if (bDemo && (bDemo1 || bDemo2 || bDemo3
                  || bDemo4 || bDemo5 || bDemo6 || bDemo7
                  )
       ) {
      helpMenu.add(jMenuDemo);
      jMenuDemo.setText(res.getString("Visual_Tutorials"));
      if(bDemo7){
        jMenuDemo7.setText(res.getString("Overview"));
        jMenuDemo7.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo7_actionAdapter(this));
        jMenuDemo.add(jMenuDemo7);
      }
      if (bDemo1) {
        jMenuDemo1.setText(res.getString("Analysis_Wizard"));
        jMenuDemo1.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo1_actionAdapter(this));
        jMenuDemo.add(jMenuDemo1);
      }
      if (bDemo2) {
        jMenuDemo2.setText(res.getString("Evaluations"));
        jMenuDemo2.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo2_actionAdapter(this));
        jMenuDemo.add(jMenuDemo2);
      }
      if (bDemo3) {
        jMenuDemo3.setText(res.getString("Strategies"));
        jMenuDemo3.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo3_actionAdapter(this));
        jMenuDemo.add(jMenuDemo3);
      }
      if (bDemo4) {
        jMenuDemo4.setText(res.getString("Charts"));
        jMenuDemo4.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo4_actionAdapter(this));
        jMenuDemo.add(jMenuDemo4);
      }
      if (bDemo5) {
        jMenuDemo5.setText(res.getString("Report"));
        jMenuDemo5.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo5_actionAdapter(this));
        jMenuDemo.add(jMenuDemo5);
      }
      if (bDemo6) {
        jMenuDemo6.setText(res.getString("Help_topics"));
        jMenuDemo6.addActionListener(new com.melnodor.mm.main.MainFrame_jMenuDemo6_actionAdapter(this));
        jMenuDemo.add(jMenuDemo6);
      }
    }
    helpMenu.addSeparator();
    helpMenu.add(helpGlossaryMenuItem);
    helpMenu.add(helpBpsMenuItem);
    helpMenu.addSeparator();
    helpMenu.add(bOnline);
    // Online update and registration are offered only outside DEMO; About is left out on macOS for
    // the same reason as Exit.
    if(!DEMO){
      JMenuItem updateMenuItem = Update.getJMenuItemStartingUpdater(this);
      updateMenuItem.setText(res.getString("Life_Update"));
      helpMenu.add(updateMenuItem);
    }
    if(!DEMO){
      helpMenu.addSeparator();
      helpMenu.add(helpRegisterMenuItem);
    }
    if (!iprefs.IS_MAC){
      helpMenu.addSeparator();
      helpMenu.add(helpAboutMenuItem);
    }

    jMenuBar1.add(analysisMenu);
    jMenuBar1.add(monitorMenu);
    jMenuBar1.add(reportMenu);
    jMenuBar1.add(helpMenu);

    // Registers these menu items with the navigator window under the given action names, linking
    // navigator entries to the wizard and the help sets.
    navigator.addAction("openwizard", analysisStartMenuItem);
    navigator.addAction("openhelp", helpTopicsMenuItem);
    navigator.addAction("openbusinessprocess", helpBpsMenuItem);
    navigator.addAction("openglossary", helpGlossaryMenuItem);

    shortcutPane.setLayout(borderLayout2);
    shortcutPane.setBorder(null);
    contentPane.setLayout(borderLayout1);
    contentPane.setBorder(null);
    rep.setForeground(Color.black);

    // The controller receives the split pane that holds the TOC and content; setPreferences later
    // restores its divider.
    navigationController.setSplitPane(contentSplitPane);

    // Only the wizard TOC is registered with setWizToc; it is the one whose visibility the outline
    // menu item and TOC_VISIBLE control.
    navigationController.setWizToc(wizToc);
    // All five TOCs receive the same five navigation button instances, so the buttons act on
    // whichever TOC is current.
    wizToc.setBackButton(backButton);
    wizToc.setFinishButton(finishButton);
    wizToc.setNextButton(nextButton);
    wizToc.setPrevButton(prevButton);
    wizToc.setPrintButton(printButton);
    wizToc.setTheContent(wiz);

    evalsToc.setBackButton(backButton);
    evalsToc.setFinishButton(finishButton);
    evalsToc.setNextButton(nextButton);
    evalsToc.setPrevButton(prevButton);
    evalsToc.setPrintButton(printButton);
    evalsToc.setTheContent(evals);

    stratsToc.setBackButton(backButton);
    stratsToc.setFinishButton(finishButton);
    stratsToc.setNextButton(nextButton);
    stratsToc.setPrevButton(prevButton);
    stratsToc.setPrintButton(printButton);
    stratsToc.setTheContent(strats);

    chartsToc.setBackButton(backButton);
    chartsToc.setFinishButton(finishButton);
    chartsToc.setNextButton(nextButton);
    chartsToc.setPrevButton(prevButton);
    chartsToc.setPrintButton(printButton);
    chartsToc.setTheContent(charts);

    repToc.setBackButton(backButton);
    repToc.setFinishButton(finishButton);
    repToc.setNextButton(nextButton);
    repToc.setPrevButton(prevButton);
    repToc.setPrintButton(printButton);
    repToc.setTheContent(rep);

    contentSplitPane.setBorder(null);



    chartsLabel.setText(res.getString("Charts"));
    evaluationsLabel.setText(res.getString("Evaluations"));
    glossaryLabel.setText(res.getString("Glossary"));
    strategiesLabel.setText(res.getString("Strategies"));
    analysisLabel.setText(res.getString("Analysis"));
    reportLabel.setText(res.getString("Report"));

    // Each shortcut button uses its pressed image as its selected image, and setControlButton ties
    // the button to its TOC.
    evalButton.setPreferredSize(new Dimension(45, 45));
    evalButton.setIcon(evaluationsIcon);
    evalButton.setRolloverIcon(evaluationsIconOver);
    evalButton.setPressedIcon(evaluationsIconPress);
    evalButton.setSelectedIcon(evaluationsIconPress);
    evalsToc.setControlButton(evalButton);
    evalButton.addActionListener(new com.melnodor.mm.main.MainFrame_evalButton_actionAdapter(this));
    chartsButton.setPreferredSize(new Dimension(45, 45));
    chartsButton.setIcon(chartsIcon);
    chartsButton.setRolloverIcon(chartsIconOver);
    chartsButton.setPressedIcon(chartsIconPress);
    chartsButton.setSelectedIcon(chartsIconPress);
    chartsToc.setControlButton(chartsButton);
    chartsButton.addActionListener(new com.melnodor.mm.main.MainFrame_chartsButton_actionAdapter(this));
    reportButton.setPreferredSize(new Dimension(45, 45));
    reportButton.setIcon(reportIcon);
    reportButton.setRolloverIcon(reportIconOver);
    reportButton.setPressedIcon(reportIconPress);
    reportButton.setSelectedIcon(reportIconPress);
    repToc.setControlButton(reportButton);
    reportButton.addActionListener(new com.melnodor.mm.main.MainFrame_reportButton_actionAdapter(this));
    wizButton.setPreferredSize(new Dimension(45, 45));
    wizButton.setIcon(wizardIcon);
    wizButton.setPressedIcon(wizardIconPress);
    wizButton.setSelectedIcon(wizardIconPress);
    wizButton.setRolloverIcon(wizardIconOver);
    wizToc.setControlButton(wizButton);
    wizButton.addActionListener(new com.melnodor.mm.main.MainFrame_wizButton_actionAdapter(this));
    stratButton.setPreferredSize(new Dimension(45, 45));
    stratButton.setIcon(strategiesIcon);
    stratButton.setRolloverIcon(strategiesIconOver);
    stratButton.setPressedIcon(strategiesIconPress);
    stratButton.setSelectedIcon(strategiesIconPress);
    stratsToc.setControlButton(stratButton);
    stratButton.addActionListener(new com.melnodor.mm.main.MainFrame_stratButton_actionAdapter(this));
    glossaryButton.setPreferredSize(new Dimension(45, 45));
    glossaryButton.setIcon(glossaryIcon);
    glossaryButton.setRolloverIcon(glossaryIconOver);
    glossaryButton.setPressedIcon(glossaryIconPress);
    // The glossary shortcut has no TOC; it clicks the glossary menu item, so it does whatever
    // listener postInit attached and nothing if the glossary help set did not open.
    glossaryButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        helpGlossaryMenuItem.doClick();
      }
    });

    b1Panel.setLayout(gridBagLayout1);
    prevButton.setToolTipText(res.getString("Previous"));
    prevButton.setDisabledIcon(prevIconDis);
    prevButton.setIcon(prevIconOff);
    prevButton.setRolloverIcon(prevIconOn);
    // Previous, Back, Finish, Print and Next each call their own handler through an adapter; Back
    // walks the controller's history, whereas Previous and Next step through the current TOC's
    // pages.
    prevButton.addActionListener(new com.melnodor.mm.main.MainFrame_prevButton_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(10);
    flowLayout1.setVgap(10);
    navigationPane.setLayout(flowLayout1);
    backButton.setToolTipText(res.getString("Back"));
    backButton.setDisabledIcon(backIconDis);
    backButton.setIcon(backIcon);
    backButton.setPressedIcon(backIconPress);
    backButton.addActionListener(new com.melnodor.mm.main.MainFrame_backButton_actionAdapter(this));
    finishButton.setToolTipText(res.getString("Finish"));
    finishButton.setDisabledIcon(finishIconDis);
    finishButton.setIcon(finishIconOff);
    finishButton.setRolloverIcon(finishIconOn);
    finishButton.setPressedIcon(finishIconDis);
    finishButton.addActionListener(new com.melnodor.mm.main.MainFrame_finishButton_actionAdapter(this));
    printButton.setToolTipText(res.getString("Print"));
    printButton.setIcon(printIcon);
    printButton.setRolloverIcon(printIconOver);
    printButton.addActionListener(new com.melnodor.mm.main.MainFrame_printButton_actionAdapter(this));
    nextButton.setToolTipText(res.getString("Next"));
    nextButton.setDisabledIcon(nextIconDis);
    nextButton.setIcon(nextIconOff);
    nextButton.setRolloverIcon(nextIconOn);
    nextButton.setPressedIcon(nextIconPress);
    nextButton.addActionListener(new com.melnodor.mm.main.MainFrame_nextButton_actionAdapter(this));

    b2Panel.setLayout(borderLayout3);
    // The content pane becomes a two-card layout; "start" is added first, so it is the card shown
    // at launch.
    getContentPane().setLayout(cardLayout);
    getContentPane().add(pnlStart, "start");

    // The welcome page is a per-language HTML resource beside this class: for language "fr" it is
    // Starting_fr.htm. The caret is set to 0 so the scroll pane opens at the top.
    JScrollPane sp = new JScrollPane();
    CustomEditorPane cep = new CustomEditorPane();
    sp.getViewport().add(cep);
    String lang = Locale.getDefault().getLanguage();
    cep.setPage(this.getClass().getResource("Starting_"+lang+".htm"));
    cep.setCaretPosition(0);

    pnlStart.setLayout(new BorderLayout());
    pnlStart.add(sp, BorderLayout.CENTER);
    getContentPane().add(pnlMain, "main");
    pnlMain.setLayout(new BorderLayout());
    pnlMain.add(shortcutPane, BorderLayout.WEST);
    pnlMain.add(contentPane, BorderLayout.CENTER);
    shortcutPane.add(b1Panel, BorderLayout.NORTH);
    contentPane.add(contentSplitPane, BorderLayout.CENTER);
    contentPane.add(b2Panel, BorderLayout.SOUTH);

    // The shortcut column is a single grid column: each button sits on an even row and its label
    // on the next odd row, 0 to 9 from wizard to report. Strategies and charts are added out of
    // order, but the row numbers, not the add order, fix the layout.
    b1Panel.add(wizButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    b1Panel.add(analysisLabel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    b1Panel.add(evalButton,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    b1Panel.add(evaluationsLabel,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    b1Panel.add(stratButton,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    b1Panel.add(chartsButton,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    b1Panel.add(strategiesLabel,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    b1Panel.add(chartsLabel,
                new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    b1Panel.add(reportButton,
                new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    b1Panel.add(reportLabel,
                new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    this.setJMenuBar(jMenuBar1);
    // Default divider position; setPreferences in postInit replaces it with the stored
    // DIVIDER_LOCATION.
    contentSplitPane.setDividerLocation(300);
    // The navigation bar is left-aligned by flowLayout1 and then placed on the east side of the
    // bottom panel, giving the order Print, Back, Previous, Next, Finish.
    navigationPane.add(printButton, null);
    navigationPane.add(backButton, null);
    navigationPane.add(prevButton, null);
    navigationPane.add(nextButton, null);
    navigationPane.add(finishButton, null);
    b2Panel.add(navigationPane, BorderLayout.EAST);
    b2Panel.add(pnlAnalyzBts, BorderLayout.WEST);

      // The start and open buttons sit on the west side of the bottom bar. Their text is wrapped
      // in <html> so the hover listeners can switch to an underlined version, and the empty
      // borders and hidden focus ring make them look like links.
      pnlAnalyzBts.setLayout(new GridBagLayout());
      pnlAnalyzBts.add(btnStartAnaliz,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
      pnlAnalyzBts.add(btnOpenAnaliz,
                  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
      btnStartAnaliz.setText("<html>"+startNewBtnText+"</html>");
      btnStartAnaliz.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          btnStartAnaliz.setText("<html><u>"+startNewBtnText+"</u></html>");
        }
        public void mouseExited(MouseEvent e) {
          btnStartAnaliz.setText("<html>"+startNewBtnText+"</html>");
        }
      });
      btnOpenAnaliz.setText("<html>"+openBtnText+"</html>");
      btnOpenAnaliz.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          btnOpenAnaliz.setText("<html><u>"+openBtnText+"</u></html>");
        }
        public void mouseExited(MouseEvent e) {
          btnOpenAnaliz.setText("<html>"+openBtnText+"</html>");
        }
      });
      btnStartAnaliz.setIcon(new ImageIcon(getClass().getResource("/icons/start_analysis.png")));
      btnStartAnaliz.setPressedIcon(new ImageIcon(getClass().getResource("/icons/start_analysis_press.png")));
      btnStartAnaliz.setRolloverIcon(new ImageIcon(getClass().getResource("/icons/start_analysis_over.png")));
      btnOpenAnaliz.setIcon(new ImageIcon(getClass().getResource("/icons/open_analysis.png")));
      btnOpenAnaliz.setPressedIcon(new ImageIcon(getClass().getResource("/icons/open_analysis_press.png")));
      btnOpenAnaliz.setRolloverIcon(new ImageIcon(getClass().getResource("/icons/open_analysis_over.png")));
      btnStartAnaliz.setBorder(new EmptyBorder(0, 0, 0, 0));
      btnOpenAnaliz.setBorder(new EmptyBorder(0, 0, 0, 0));
      btnStartAnaliz.setFocusPainted(false);
      btnOpenAnaliz.setFocusPainted(false);

    // About is always enabled in the macOS application menu, Preferences only outside demo mode.
    // Each handler clicks the frame's own menu item, so the application menu runs the same code as
    // the in-window menu, and then marks the event handled.
    macApp.setEnabledAboutMenu(true);
    macApp.setEnabledPreferencesMenu(!iprefs.isDemo());
    macApp.addApplicationListener(new ApplicationListener() {
      public void handleAbout(ApplicationEvent applicationEvent) {
        helpAboutMenuItem.doClick();
        applicationEvent.setHandled(true);
      }

      public void handleOpenApplication(ApplicationEvent applicationEvent) {

      }

      public void handleOpenFile(ApplicationEvent applicationEvent) {

      }

      public void handlePreferences(ApplicationEvent applicationEvent) {
        analysisPreferencesMenuItem.doClick();
        applicationEvent.setHandled(true);
      }

      public void handlePrintFile(ApplicationEvent applicationEvent) {

      }

      public void handleQuit(ApplicationEvent applicationEvent) {
        analysisExitMenuItem.doClick();
        applicationEvent.setHandled(true);
      }

      public void handleReOpenApplication(ApplicationEvent applicationEvent) {

      }

    });
    // Any exception from newAnalysis, including a user cancel, is swallowed; because
    // setNavigationState sits inside the try, the menu state is only refreshed after a successful
    // start.
    btnStartAnaliz.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        try {
        newAnalysis();
        setNavigationState();
      }
      catch (Exception ex) {
      }
      }
    });
    // The open button calls the Open menu handler directly with a null event, since that handler
    // never reads it.
    btnOpenAnaliz.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        analysisOpenMenuItem_actionPerformed(null);
      }
    });
  }


  /**
   * Runs after jbInit, once the menus, TOCs and panels exist; maintenance mode appends the debug
   * data module, parameters and the debug chart items.
   */
  private void postInit() {

    if (param.isMaintenanceMode()) {
      analysisMenu.addSeparator();
      analysisMenu.add(analysisDebugDbmMenuItem);
      analysisMenu.add(analysisParametersMenuItem);

      monitorMenu.addSeparator();
      monitorMenu.add(factorsOfTheEnvironmentMenuItem);
      monitorMenu.add(pricingStrategyMenuItem);
      monitorMenu.add(industryAttractivenessMenuItem);
      monitorMenu.add(reactionToMarketForcesMenuItem);
      monitorMenu.add(directionalInvestmentPolicyMenuItem);
      monitorMenu.add(priceSensitivityPerceivedDifferencesMenuItem);
      monitorMenu.add(segmentationMenuItem);
      monitorMenu.add(distributionMenuItem);
      monitorMenu.add(industryAdvantagesMenuItem);
      monitorMenu.add(competitorAnalysisMenuItem);
      monitorMenu.add(competitiveAdvantageMenuItem);
      monitorMenu.add(positioningInConsumersMindsMenuItem);
      monitorMenu.add(priceAwarenessMenuItem);
      monitorMenu.add(promotionAndLifecycleMenuItem);
      monitorMenu.add(promotionalMixMenuItem);
      monitorMenu.add(bcgMatrixMenuItem);
      monitorMenu.add(positioningAgainstCompetitionMenuItem);
      monitorMenu.add(priceAndPerformanceMenuItem);
    }

    // The frame listens to all five TOCs and to four content panels; the wizard panel wiz is not
    // registered here.
    wizToc.addMMPageListener(this);
    evalsToc.addMMPageListener(this);
    stratsToc.addMMPageListener(this);
    chartsToc.addMMPageListener(this);
    repToc.addMMPageListener(this);

    evals.addMMPageListener(this);
    strats.addMMPageListener(this);
    charts.addMMPageListener(this);
    rep.addMMPageListener(this);


    // Accelerators use keyModifier, so on macOS Command+X and so on; help topics use F1 without a
    // modifier.
    this.analysisExitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, keyModifier));
    this.analysisSaveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, keyModifier));
    this.analysisWizardOutlineMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, keyModifier));
    this.analysisOpenMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, keyModifier));

    this.monitorChartsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, keyModifier));
    this.monitorEvaluationMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, keyModifier));
    this.monitorStrategyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, keyModifier));

    this.reportViewMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, keyModifier));
    this.reportPrintMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, keyModifier));

    this.helpTopicsMenuItem.setAccelerator(KeyStroke.getKeyStroke("F1"));
    this.helpNavigatorMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, keyModifier));
    this.helpGlossaryMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, keyModifier));

    //add HelpActionListeners:
    final String path = "file:///"+System.getProperty("user.dir");
    ActionListener topicsAL = getHelpActionListener(path + "/resources/" + (iprefs.IS_MAC ? "macos/" : "") + Locale.getDefault().getLanguage() + "/help/MM_Help.hs");
    if (topicsAL != null)
      this.helpTopicsMenuItem.addActionListener(topicsAL);
    ActionListener introAL = getHelpActionListener(path + "/resources/" + (iprefs.IS_MAC ? "macos/" : "") + Locale.getDefault().getLanguage() + "/intro/Intro_to_MM.hs");
    if (introAL != null)
      this.helpIntroMenuItem.addActionListener(introAL);
    ActionListener bpsAL = getHelpActionListener(path + "/resources/" + (iprefs.IS_MAC ? "macos/" : "") + Locale.getDefault().getLanguage() + "/bps/Bps.hs");
    if (bpsAL != null)
      this.helpBpsMenuItem.addActionListener(bpsAL);
    ActionListener glossaryAL = getHelpActionListener(path + "/resources/" + (iprefs.IS_MAC ? "macos/" : "") + Locale.getDefault().getLanguage() + "/glossary/Glossary.hs");
    if (glossaryAL != null)
      this.helpGlossaryMenuItem.addActionListener(glossaryAL);

    // Runs last so that the stored divider position and outline visibility override the defaults
    // set during layout.
    setPreferences();
  }

  /**
   * Reloads the evaluations, strategies and charts panels at the URL each TOC currently points to,
   * then refreshes the menu and shortcut state.
   */
  void afterDlialogs(){
    evals.setPage(evalsToc.getCurrentUrl());
    strats.setPage(stratsToc.getCurrentUrl());
    charts.setPage(chartsToc.getCurrentUrl());
    setNavigationState();
  }

  public void showRegisterDialog(boolean bool, JFrame frame){
    if(!DEMO){
      RegisterDialog regDlg = new RegisterDialog (frame);
      // With bool false the dialog starts only when RegisterDialog itself reports that it has to
      // be shown.
      if( bool || regDlg.hasToShow() )
        regDlg.startRegistrator();
    }
  }

  /**
   * Writes the frame bounds and divider position into the parameter store; only DIVIDER_LOCATION
   * is read back in this class (setPreferences), while jbInit restores the bounds from iprefs.
   * exitProgram calls this before the save question, so the values are written even if the user
   * then cancels.
   */
  private void savePreferences() throws Exception {
    param.setAsInt("FRAME_X", this.getX());
    param.setAsInt("FRAME_Y", this.getY());
    param.setAsInt("FRAME_WIDTH", this.getWidth());
    param.setAsInt("FRAME_HEIGHT", this.getHeight());

    param.setAsInt("DIVIDER_LOCATION", contentSplitPane.getDividerLocation());
  }



  /**
   * Opens the help set at the given URL and returns a listener that shows it, or null if the URL
   * or the help set cannot be opened; failures are only printed. The help window is 600 by 400 and
   * centred, at (660, 340) on a 1920 by 1080 screen.
   */
  private CSH.DisplayHelpFromSource getHelpActionListener(String p) {
    HelpBroker mainHelpBroker=null;
    System.out.println("getHelpActionListener: "+p);
    HelpSet mainHelpSet = null;
    try
    {
      URL hsURL = new URL(p);
      if (hsURL == null)
        System.out.println("HelpSet " + p + " not found.");
      else
        mainHelpSet = new HelpSet(null, hsURL);
    }
    catch (Exception ee)
    {
      // Say what the exception really is
      System.out.println("HelpSet " + p + " could not be opened.");
      System.out.println(ee.getMessage());
    }

    if (mainHelpSet != null)
    {
      mainHelpBroker = mainHelpSet.createHelpBroker();
    }
    if (mainHelpBroker != null)
    {
        Dimension helpDim = new Dimension(600, 400);
        mainHelpBroker.setSize(helpDim);
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize(); //center the help window
        Point helpLocation = new Point(screenDim.width / 2 - helpDim.width / 2, screenDim.height / 2 - helpDim.height / 2);
        mainHelpBroker.setLocation(helpLocation);
      // Only the broker of the main topics set is kept in hb, for code that needs to show help
      // outside the menu listeners.
      if(p.endsWith("MM_Help.hs"))
        hb = mainHelpBroker;
      return new CSH.DisplayHelpFromSource(mainHelpBroker);
    }
    return null;
  }

  /**
   * Null until postInit has opened the main topics help set, and stays null if that set fails to
   * open.
   */
  public HelpBroker hb = null;

  /**
   * Shows the licence expiry notice as HTML with white text on the frame's background colour
   * inside an error dialog. The pane is read-only and not focusable; clicking the link opens it in
   * the system browser through BrowserControl.
   */
  private void showTrialMessage(){
    JEditorPane edPane = new JEditorPane("text/html","<html>"+
        "<head><style type=\"text/css\">body { font-family: dialog; font-size: 10px}</style></head>"+
        "<body text=\"#FFFFFF\">"+
        res.getString("This_function_is")+"<br>"+
        res.getString("has_already_expired")+" "+
        "<a style=\"color: E3EFFF\" href=\"http://www.vendor.example\">www.vendor.example</a>"+"<br>"+
        res.getString("to_upgrade_from")+"<br>"+
        res.getString("and_get_access_to_the")+"</body></html>");

    edPane.setEditable(false);
    edPane.setBackground(getBackground());
    edPane.setFocusable(false);
    edPane.addHyperlinkListener(new HyperlinkListener(){
      public void hyperlinkUpdate(HyperlinkEvent e) {
        JEditorPane ePane = (JEditorPane)e.getSource();
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          URL u = e.getURL();
          System.out.println("URL: "+u);
          BrowserControl.displayURL(u.toString());
        }
      }
    });
    JOptionPane.showMessageDialog(this,edPane,res.getString("Expiry_Alert"),JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Restores the divider (default 300) and the wizard outline; any TOC_VISIBLE value other than
   * "Y" hides the outline, and the check box is set to match. Errors are printed and leave the
   * layout defaults in place.
   */
  private void setPreferences() {
    try {

      int dividerLocation = param.getAsInt("DIVIDER_LOCATION", 300);
      contentSplitPane.setDividerLocation(dividerLocation);
      // The controller is told the same divider position, which it keeps as its last location.
      navigationController.setLastDividerLocation(dividerLocation);
      boolean tocVisible = "Y".equals(param.getAsString("TOC_VISIBLE", "Y"));
      navigationController.setWizTocVisible(tocVisible);
      analysisWizardOutlineMenuItem.setSelected(tocVisible);

    }
    catch (Exception ex) {
      ex.printStackTrace();

    }
  }

  /**
   * Maps a language code to the stored index: en 0, fr 1, nl 2, de 3, so the index order differs
   * from the order of the tests. An unknown code stores nothing, yet the restart notice is still
   * shown.
   */
  private void setNewLanguage(String lang) {
    try {
      if (lang.equals("en"))
        param.setLanguage(0);
      else if (lang.equals("fr"))
        param.setLanguage(1);
      else if (lang.equals("de"))
        param.setLanguage(3);
      else if (lang.equals("nl"))
        param.setLanguage(2);

      JOptionPane.showMessageDialog(this, res.getString("You_must_restart_the"), res.getString("Restart_required"), JOptionPane.INFORMATION_MESSAGE);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  String getUrlContent(java.net.URL url)
  {
      // The content is decoded as ISO-8859-1 in chunks of up to 4096 chars. On an IOException
      // the method returns an error line instead of throwing, and callers display that text. The
      // reader is closed either way.
      try (InputStreamReader isr = new InputStreamReader(url.openStream(),"8859_1" ))
       {
          String s="";
          char [] cbuf = new char[4096];
          int i;
          // Each pass appends up to 4096 chars to the result; a read returning 0 or -1 adds
          // nothing.
          while(isr.ready()){
              i=isr.read(cbuf,0,4096);
              if(i>0)
                  s=s+new String(cbuf,0,i);
          }
          return s;
      }
      catch(IOException x)
      {
          x.printStackTrace();
          return "file "+url+" not found!!";
      }
  }

  /**
   * Returns true only when the user chose YES and the analysis was saved; returns false when
   * nothing is pending, when NO was chosen, or in DEMO when the demo analysis is open, which is
   * never saved. Cancel or closing the dialog throws UserCancelException so callers stop what they
   * were doing.
   */
  private boolean saveAnalysisQuestion() throws UserCancelException {

    if (MasterChangeListener.getInstance().gotToSave()) {
      Object msg = res.getString("An_analysis_wizard_is");
      // In DEMO the plain warning is replaced by a read-only text pane filled from
      // demo_save_<lang>.txt, where lang is "de" or "fr" for those locales and "en" otherwise.
      // Errors while building it are ignored and leave whatever message was assigned last.
      if(DEMO){
        try{
          if(dBm.getName().equals(DEMO_FILE_NAME)){
            return false;
          }
          msg = new AdvancedTextPane();
          String lang = "en";
          if(Locale.getDefault().getLanguage().equals("de")){
            lang = "de";
          }
          if(Locale.getDefault().getLanguage().equals("fr")){
            lang = "fr";
          }
          ((JTextPane)msg).setText(getUrlContent(getClass().getResource("/com/melnodor/mm/main/demo_save_"+lang+".txt")));
          ((JTextPane)msg).setPreferredSize(new Dimension(300,200));
          ((JTextPane)msg).setEditable(false);
        }
        catch(Exception e){
        }
      }
      // Closing the dialog returns CLOSED_OPTION, which lands in default and counts as a cancel.
      switch (JOptionPane.showConfirmDialog(this, msg, res.getString("Warning"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) {
        case JOptionPane.YES_OPTION:
          saveAnalysis();
          return true;
        case JOptionPane.NO_OPTION:
          break;
        default:
          throw new UserCancelException();
      }
    }
    return false;
  }

  /**
   * All derived from one field of the wizard dataset: the outline item is enabled while the wizard
   * TOC is current or once the wizard is complete, and the monitor and report items plus the
   * shortcut column only when complete. updateUI re-installs the split pane's UI delegate after
   * the column's visibility has changed.
   */
  private void setNavigationState() {
    boolean bComplete = dBm.getWizardsQDS().getString("isCompleted").equals("Y");
    analysisWizardOutlineMenuItem.setEnabled(navigationController.getCurrentToc() == wizToc || bComplete);
    monitorChartsMenuItem.setEnabled(bComplete);
    monitorEvaluationMenuItem.setEnabled(bComplete);
    monitorStrategyMenuItem.setEnabled(bComplete);
    reportPrintMenuItem.setEnabled(bComplete);
    reportViewMenuItem.setEnabled(bComplete);
    reportExportMenuItemPDF.setEnabled(bComplete);
    reportExportMenuItemRTF.setEnabled(bComplete);

    shortcutPane.setVisible(bComplete);
    contentSplitPane.updateUI();
  }

  /**
   * Calls onLeavePanel on the visible content, which, per the inline note, saves it into the
   * model; any exception is ignored so a failing panel never stops the caller.
   */
  private void SAVE(){
    try{
      if (navigationController.getCurrentContent() != null) //save previous Content
        navigationController.getCurrentContent().onLeavePanel();
    }catch(Exception ex1){};
  }

  /**
   * Counterpart of SAVE: re-enters the current panel so it stays active after its data has been
   * written, again ignoring exceptions.
   */
  private void afterSAVE(){
    try{
      if (navigationController.getCurrentContent() != null)
        navigationController.getCurrentContent().onEnterPanel();
    }catch(Exception ex1){};
  }
  /**
   * SAVE runs before the question so unsaved panel edits count as changes. A cancel in the
   * question throws before dBm is touched, but the "main" card has already been shown.
   */
  public void newAnalysis() throws UserCancelException, InvalidDataException{
    SAVE();
    cardLayout.show(getContentPane(),"main");
    saveAnalysisQuestion();
    dBm.newAnalysis();
    if(DEMO){
      dBm.setName(YOUR_FILE_NAME);
      menuYourSave.setVisible(true);
    }
    // Validation is off while the wizard is moved to page 0 of the empty analysis, and the page
    // counters are reset so the wizard starts over instead of resuming an earlier page; the
    // analysis is then marked unchanged and Save As is disabled.
    wiz.setPerformingValidation(false);

    navigationController.emptyHistoryStack(); //clear historyStack
    wizToc.iLastPageNumber = 0;
    wizToc.iLastAccesiblePage = 0;
    navigationController.setPage(wizToc, "jr://wiz/0");

    wiz.setPerformingValidation(true);
    this.setTitle(res.getString("Marketing_Manager"));
    MasterChangeListener.getInstance().throwGotToSaveEvent(false);
    this.analysisSaveAsMenuItem.setEnabled(false);
  }
  
  /**
   * Static and read once from Preference when the class loads; it decides menus, save and open
   * behaviour for the whole session. Some checks in this class use iprefs.isDemo() instead.
   */
  public static boolean DEMO = Preference.getTheInstance().isDemo();
  private static final String slash = File.separator;
  /**
   * The single user analysis file in DEMO, in the user's home folder, for example
   * "/home/user/mm.dat".
   */
  private final String YOUR_FILE_NAME = System.getProperty("user.home") + slash +"mm.dat";
  /**
   * A classpath resource, not a file path; openDemoReport reads it with getResource, and
   * saveAnalysisQuestion never offers to save an analysis opened under this name.
   */
  private final String DEMO_FILE_NAME = "/com/melnodor/mm/main/PaintingEdge.properties";
  JMenuItem menuDemoOpen = new JMenuItem(res.getString("Open_demo_analyse"));
  JMenuItem menuYourOpen = new JMenuItem(res.getString("Open_your_analyse"));
  JMenuItem menuYourSave = new JMenuItem(res.getString("Save_your_analyse"));

  /**
   * For the user file: open it if it exists, otherwise start a new analysis with any error
   * ignored, and show the Save entry. For the demo resource: load it and hide Save. Any other
   * string only resets the title, the analysis status and the menu state.
   */
  private void openDemo(String s){
        if(s.equals(YOUR_FILE_NAME)){
          File f = new File(YOUR_FILE_NAME);
          if(f.exists()){
            openReport(f);
          }
          else{
            try{
              newAnalysis();
            }catch(Exception ex){};
          }
          menuYourSave.setVisible(true);
        }
        if(s.equals(DEMO_FILE_NAME)){
          openDemoReport();
          menuYourSave.setVisible(false);
        }
        this.setTitle(res.getString("Marketing_Manager"));
        initAnalizysStatuses();
        setNavigationState();
  }
  /**
   * SAVE flushes the visible panel first, and System.gc is requested before a new analysis
   * replaces the current one in memory.
   */
  private void openAnalysis() throws UserCancelException {
    SAVE();
    System.gc();
    // In DEMO a two-choice radio dialog replaces the file chooser; the save question comes first,
    // so a cancel there throws before the dialog appears.
    if(DEMO){
      saveAnalysisQuestion();
      JRadioButton yourRadio = new JRadioButton(res.getString("Your_analyse"));
      JRadioButton demoRadio = new JRadioButton(res.getString("Demo_analyse"));
      JPanel p = new JPanel();
      p.setLayout(new GridBagLayout());
      ButtonGroup bg = new ButtonGroup();
      bg.add(yourRadio); bg.add(demoRadio);
      p.add(yourRadio, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,new Insets(5,5,5,5),
                                              0,0));
      p.add(demoRadio, new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,new Insets(5,5,5,5),
                                              0,0));

      JOptionPane.showMessageDialog(this,p,res.getString("Open"),JOptionPane.QUESTION_MESSAGE);
      // If neither radio button is picked, nothing is opened: a cancel, as in the chooser below.
      if(!yourRadio.isSelected() && !demoRadio.isSelected())
        throw new UserCancelException();
      if(yourRadio.isSelected()){
          openDemo(YOUR_FILE_NAME);
      }
      if(demoRadio.isSelected()){
          openDemo(DEMO_FILE_NAME);
      }
      return;
    }
    // Outside DEMO the chooser loops: a missing file with YES on the error question shows the
    // chooser again, NO or closing cancels, and an existing file is opened and ends the method.
    saveAnalysisQuestion();

    OpenDialog d = new OpenDialog();
    while (true) {
      DialogTools.centerDialog(d);
      int i = d.showDialog(this);
      switch (i) {
        case OpenDialog.APPROVE_OPTION:
          if (!d.getSelectedFile().exists()) {
            switch (JOptionPane.showConfirmDialog(this, res.getString("Analysis_doesn_t"), res.getString("Error"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE)) {
              case JOptionPane.YES_OPTION:
                // This break only leaves the inner switch; the break further down then leaves the
                // outer one and the while loop shows the chooser again.
                break;
              default:
                throw new UserCancelException();
            }
          }
          else {
              openReport(d.getSelectedFile());
              return;
          }
          break;
        case OpenDialog.CANCEL_OPTION:
          throw new UserCancelException();
        default:
          (new Exception("Unexpected option")).printStackTrace(); //should newer happen
          return;
      }
    }

  }
  private void openReport(File f){
      boolean done = false, retried = false;
      // An Error thrown by the open or the page switch leads to a garbage collection and one fresh
      // attempt; an Error in that attempt goes to the caller. Exceptions are not caught here. done
      // becomes true only after both calls have completed.
      do{
        try{
          dBm.open(f);
          // After loading, the wizard is shown at the page number currently held in the static
          // WizardToc.iLastPageNumber, so a value of 5 gives URL_PREFIX_WIZARD + 5.
          switchEvent(new MMPageEvent(this, NavigationController.URL_PREFIX_WIZARD + WizardToc.iLastPageNumber));
          System.gc();
          done = true;
        }catch(Error r){
          if (retried) throw r;
          retried = true;
          System.gc();System.err.println("Gruumnah");
        }
      }while(!done);
  }

  private void openDemoReport(){
    boolean done = false, retried = false;
      // Both an Error and an IOException lead to another attempt; an Error in the attempt after an
      // Error goes to the caller. The demo analysis is read from the classpath resource
      // DEMO_FILE_NAME, and that same name is passed to dBm.open.
      do{
        try{
          // A leading slash makes getResource resolve DEMO_FILE_NAME from the classpath root
          // rather than this class's package.
          java.net.URL u = getClass().getResource(DEMO_FILE_NAME);
          System.err.println(u);
          dBm.open(u.openStream(), DEMO_FILE_NAME);
          switchEvent(new MMPageEvent(this, NavigationController.URL_PREFIX_WIZARD + WizardToc.iLastPageNumber));
          System.gc();
          done = true;
        }
        catch(IOException ioe){

        }
        catch(Error r){
          if (retried) throw r;
          retried = true;
          System.gc();System.err.println("Gruumnah");
        }
      }while(!done);
  }
  
  /**
   * In DEMO only the user file mm.dat is saved, and it is saved whether or not changes are
   * pending; any other name, including the demo analysis, is silently skipped.
   */
  private void saveAnalysis() throws UserCancelException {
    String fn = dBm.getName();
    if(DEMO){
      if(fn.equals(YOUR_FILE_NAME)){
        // As below: the current panel's edits go into dBm first.
        SAVE();
        afterSAVE();
        dBm.save();
      }
      return;
    }
    // Outside DEMO nothing is written unless MasterChangeListener reports pending changes; an
    // analysis without a name goes through Save As.
    if(MasterChangeListener.getInstance().gotToSave()){
      if (fn == null) {
             saveAnalysisAs();
      }
      else {
           SAVE();
           afterSAVE();
           dBm.save();
      }
    }
  }

  /**
   * Loops until the analysis is saved or the user cancels: Cancel throws, NO on the overwrite
   * question shows the chooser again, and a save that returns false is reported to the caller as a
   * cancel.
   */
  private void saveAnalysisAs() throws UserCancelException {
    SaveAsDialog d = new SaveAsDialog();
    while (true) {
      boolean doIt = false;
      DialogTools.centerDialog(d);
      int i = d.showDialog(this);
      switch (i) {
        case OpenDialog.APPROVE_OPTION:
          break;
        case OpenDialog.CANCEL_OPTION:
          throw new UserCancelException();
        default:
          (new Exception("Unexpected option")).printStackTrace(); //should newer happen
      }

      if (d.getSelectedFile().exists()) {
        switch (JOptionPane.showConfirmDialog(this, res.getString("Overwrite_"), res.getString("Warning"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE)) {
          case JOptionPane.YES_OPTION:
            doIt = true;
            break;
          case JOptionPane.NO_OPTION:
            break;
          default:
            throw new UserCancelException();
        }
      }
      else
        doIt = true;

      if (doIt) {
        // SAVE then afterSAVE writes the visible panel into the model and re-enters it before dBm
        // writes the file.
        SAVE();
        afterSAVE();
            if(dBm.save(d.getSelectedFile()))
                return;
            else
                throw new UserCancelException();
      }
    }
  }

  /**
   * Demo users get the upgrade notice and non-professional users with an expired licence the trial
   * notice; neither reaches the export dialog.
   */
  private void exportReport(int currentExportType) {
    if(DEMO){
      DemoOption.show(this);
      return;
    }

    if( !param.isProfessional() && param.isExpired() ) {
      showTrialMessage();
      return;
    }

    try{
      // The history is cleared and the report page opened first, because generation starts from
      // that page; if the controller did not switch to the report TOC, the export ends silently.
      navigationController.emptyHistoryStack();
      navigationController.setPage(repToc); //switch to page in order to start generating
      if (navigationController.getCurrentToc() != repToc)
        return;
    }
    catch(InvalidDataException ex1){
      ex1.printStackTrace();
      showInvalidDataMessage(ex1);
      return;
    }

    try {
        boolean doIt = false;
        ExportDialog d = new ExportDialog(currentExportType);
        DialogTools.centerDialog(d);
        int i = d.showDialog(this);
        switch (i) {
          case OpenDialog.APPROVE_OPTION:
            break;
          case OpenDialog.CANCEL_OPTION:
            throw new UserCancelException();
          default:
            (new Exception("Unexpected option")).printStackTrace(); //should newer happen
        }

        final File f = d.getSelectedFile();
        if (f.exists()) {
          switch (JOptionPane.showConfirmDialog(this, res.getString("Overwrite_"), res.getString("Warning"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) {
            case JOptionPane.YES_OPTION:
              doIt = true;
              break;
            case JOptionPane.NO_OPTION:
              // NO restarts the whole export from the top, including the report page switch and a
              // fresh export dialog, and this call then returns.
              exportReport(currentExportType);
              return;
            default:
              throw new UserCancelException();
          }
        }
        else
          doIt = true;

        if (doIt) {
          // Modal progress dialog owned by the application frame from MainApp; showing it blocks
          // the event thread's caller until the worker hides it.
          final ReportProgressDialog pd = new ReportProgressDialog(MainApp.getFrame(),res.getString("Generating_export"),true);
          Runnable runnable = new Runnable(){
            public void run() {
              // Set when ReportGenerator throws; the finally block then shows the data module's
              // cannot-save dialog and returns without offering a preview.
              boolean exTrown = false;
                  try {
                    System.gc();
                    new ReportGenerator( f );
                    System.gc();
                  }
                  catch (Exception e) {
                    exTrown = true;
                  }finally{
                    int result;
                    JDialog dlg;
                    // The hide runs on the event thread, inside the dialog's modal loop: after the
                    // dialog is up, even when the worker ends before it is shown.
                    SwingUtilities.invokeLater(() -> pd.setVisible(false));
                    if(exTrown){
                      dBm.showCantSaveDlg();
                      return;
                    }
                    // PDF preview is offered inside the application on Windows through PDFViewer
                    // and through the system's file opener elsewhere; a failure to launch the
                    // opener shows an error message.
                    if(currentExportType == ExportDialog.EXPORT_PDF){
                      if(iprefs.IS_WINDOWS){ // preview PDF for Windows
                        result = JOptionPane.showConfirmDialog(MainFrame.this, res.getString("Preview_internal"),
                                                               res.getString("Export_PDF"),JOptionPane.YES_NO_OPTION);
                        if(result == JOptionPane.YES_OPTION){
                              dlg = PDFViewer.getNewJDialogInstance(MainFrame.this, f.getAbsolutePath(), true, f.getAbsolutePath(), true, false);
                              dlg.setVisible(true);
                        }
                      }
                      else{ // preview PDF on MAC and LINUX
                        result = JOptionPane.showConfirmDialog(MainFrame.this, res.getString("Preview_external"),
                                                               res.getString("Export_PDF"),JOptionPane.YES_NO_OPTION);
                        if(result == JOptionPane.YES_OPTION){
                          try {
                            RuntimeOS.getInstance().openFile(f);
                          } catch (IOException ex1) {
                            JOptionPane.showMessageDialog(MainFrame.this,res.getString("Error_occured_"),
                                                          res.getString("Export_PDF"), JOptionPane.PLAIN_MESSAGE);
                          }
                        }
                      }
                    }
                    // For RTF, macOS only reports completion, while other systems offer to open
                    // the file with the system's file opener; an opener failure is only printed.
                    if(currentExportType == ExportDialog.EXPORT_RTF){
                      if(iprefs.IS_MAC){
                        JOptionPane.showMessageDialog(MainFrame.this,res.getString("Export_completed_"),
                                                          res.getString("Export_RTF"), JOptionPane.PLAIN_MESSAGE);
                      }
                      else{
                        result = JOptionPane.showConfirmDialog(MainFrame.this, res.getString("Preview_external"),
                                                              res.getString("Confirm"),JOptionPane.YES_NO_OPTION);
                        if(result == JOptionPane.YES_OPTION){
                          try {
                            RuntimeOS.getInstance().openFile(f);
                          }
                          catch (IOException ex) {
                            ex.printStackTrace();
                          }
                        }
                      }
                    }
                  }
            }
          };

          // The worker starts before the progress dialog is shown. Its finally block always hides
          // that dialog on the event thread, whether generation succeeded or failed.
          Thread t = new Thread(runnable);
          // The generator thread runs at the highest thread priority.
          t.setPriority(Thread.MAX_PRIORITY);
          t.start();

          pd.setVisible(true);

        }
    }
    catch (Exception ioe) {
      ioe.printStackTrace();
    }
  }

  /**
   * The save question comes first, so a cancel throws before any listener is told about closing.
   * Listeners are called directly because processWindowEvent does not pass events to the
   * superclass, so registered WindowListeners would not otherwise see the close. System.exit then
   * ends the process.
   */
  private void exitApplication() throws UserCancelException {
    saveAnalysisQuestion();
    WindowListener[] listeners = getWindowListeners();
    for (int i = 0;i < listeners.length;i++) {
      WindowEvent e = new WindowEvent(this, 555);
      listeners[i].windowClosing(e);
    }

    System.exit(0);
  }

  /**
   * Shows the exception's own message under a fixed data-input-error title.
   */
  private void showInvalidDataMessage(InvalidDataException ex) {
    JOptionPane.showMessageDialog(this, ex.getMessage(), res.getString("Data_input_error"), JOptionPane.ERROR_MESSAGE);
  }

  void switchNavigatorOn() {
    navigator.setVisible(true);
  }

  /**
   * After dispose the field is null, so a second call returns at once.
   */
  private void switchNavigatorOff() {

    if (navigator == null)
      return;

    navigator.dispose();
    navigator = null;
  }

  /**
   * savePreferences runs first, so the frame bounds and divider are stored even when the save
   * question that follows is cancelled.
   */
  private void exitProgram() throws Exception {
    savePreferences();
    exitApplication();
  }

  //File | Exit action performed
  public void exitMenuItem_actionPerformed(ActionEvent e) {
    iprefs.setWindowLocaton(this);
    iprefs.setWindowSize(this);
    try {
      exitProgram();
    }
    catch (UserCancelException ex) {
      return;
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
  }

  //Help | About action performed
  public void helpAboutMenu_actionPerformed(ActionEvent e) {
    AboutBox dlg = new AboutBox(this);
    dlg.setVisible(true);
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      exitMenuItem_actionPerformed(null);
    }
  }

  void debugDbmMenuItem_actionPerformed(ActionEvent e) {
    JDialog d = new dbDebugDialog();
    DialogTools.centerDialog(d);
    d.setVisible(true);
  }

  /**
   * A cancel leaves the current analysis as it was; in every case the menu state is refreshed
   * afterwards.
   */
  void analysisStartMenuItem_actionPerformed(ActionEvent e) {
    try {
      newAnalysis();
    }
    catch (UserCancelException ex) {
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
    setNavigationState();
  }

  /**
   * After a successful open the landing page is chosen; on a cancel, openAnalysis has already
   * called onLeavePanel, so if the wizard is current its section page is entered again to
   * reactivate it.
   */
  public void analysisOpenMenuItem_actionPerformed(ActionEvent e) {

    try {
      openAnalysis();
      initAnalizysStatuses();
    }
    catch (UserCancelException ex) {
      if (navigationController.getCurrentToc() instanceof WizardToc)
        wizToc.getWizardSection().onEnterPage();
    }
    setNavigationState();
  }

  /**
   * Marks the freshly opened analysis as unchanged, sets bDataChange, clears the history and picks
   * the landing area: the wizard when incomplete, the report when complete, or the evaluations
   * when complete but the licence is expired for a non-professional user.
   */
  private void initAnalizysStatuses(){
      MasterChangeListener.getInstance().throwGotToSaveEvent(false);
      MasterChangeListener.bDataChange = true;
      navigationController.emptyHistoryStack(); //clear historyStack
      try {
        if( dBm.getWizardsQDS().getString("isCompleted").equals("Y") ) {
          if( !param.isProfessional() && param.isExpired() )
            navigationController.setPage(evalsToc);
          else
            navigationController.setPage(repToc);
        }
        else
          navigationController.setPage(wizToc);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
  }
  /**
   * In DEMO Save only runs the save question; otherwise saveAnalysis saves, possibly via Save As.
   * A cancel is swallowed and the menu state refreshed.
   */
  void analysisSaveMenuItem_actionPerformed(ActionEvent e) {
    try {
      if(DEMO){
        saveAnalysisQuestion();
        return;
      }
      saveAnalysis();
    } catch (UserCancelException ex) {
    }
    setNavigationState();
  }

  void analysisSaveAsMenuItem_actionPerformed(ActionEvent e) {
    try {
        saveAnalysisAs();
    } catch (UserCancelException ex) {
    }
    setNavigationState();
  }

  void parametersMenuItem_actionPerformed(ActionEvent e) {
    ParametersDialog pd = new ParametersDialog();
    pd.setVisible(true);
  }

  /**
   * Clicking an area button starts a fresh history, so Back cannot return to a page visited before
   * the click.
   */
  void evalButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.emptyHistoryStack(); //clear historyStack
      navigationController.setPage(evalsToc);
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }

  /**
   * Returns to the wizard at the page its TOC currently holds rather than at the first page.
   */
  void wizButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.emptyHistoryStack(); //clear historyStack
      navigationController.setPage(wizToc, wizToc.getCurrentUrl());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    setNavigationState();
  }


  /**
   * Shows the "main" card, then picks the TOC by URL prefix, for example URL_PREFIX_WIZARD + "3"
   * goes to wizard page 3. Report URLs are refused with the trial notice for expired
   * non-professional users, and an unknown prefix is printed as an error; the menu state is
   * refreshed in every case.
   */
  public void switchEvent(MMPageEvent e) {

    try {
      cardLayout.show(getContentPane(), "main");

      System.out.println("MainFrame: " + e);
      String url = e.getUrl();


      if (url.startsWith(NavigationController.URL_PREFIX_WIZARD)) {

        // The current page is captured before the switch so that, if the wizard rejects the new
        // page with InvalidDataException, the message is shown and the wizard is set to this
        // captured URL.
        String prevPage = navigationController.getCurrentToc().getCurrentUrl();
        try {
          navigationController.setPage(wizToc, url, e.doSaveHistory());
        }
        catch (InvalidDataException ex) {

          showInvalidDataMessage(ex);
          navigationController.setPage(wizToc, prevPage, e.doSaveHistory());
        }

      }
      else if (url.startsWith(NavigationController.URL_PREFIX_EVALUATIONS))
        navigationController.setPage(evalsToc, url, e.doSaveHistory());
      else if (url.startsWith(NavigationController.URL_PREFIX_STRATEGIES))
        navigationController.setPage(stratsToc, url, e.doSaveHistory());
      else if (url.startsWith(NavigationController.URL_PREFIX_CHARTS))
        navigationController.setPage(chartsToc, url, e.doSaveHistory());
      else if (url.startsWith(NavigationController.URL_PREFIX_REPORTS)) {
        if(!param.isProfessional() && param.isExpired()){
          showTrialMessage();
        }else{
          navigationController.setPage(repToc, url, e.doSaveHistory());
        }
      }
      else
        throw new Exception("Invalid URL");
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
    setNavigationState();
  }

  /**
   * Gives other code access to the report content panel.
   */
  public ReportPanel getReportPanel(){
    return rep;
  }

  void stratButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.emptyHistoryStack(); //clear historyStack
      navigationController.setPage(stratsToc);
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }

  /**
   * Same licence gate as switchEvent and the print menu: expired non-professional users get the
   * trial notice instead of the report.
   */
  void reportButton_actionPerformed(ActionEvent e) {
    try {
      if(!param.isProfessional() && param.isExpired()){
        showTrialMessage();
      }else{
        navigationController.emptyHistoryStack(); //clear historyStack
        navigationController.setPage(repToc);
      }
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }

  void chartsButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.emptyHistoryStack(); //clear historyStack
      navigationController.setPage(chartsToc);
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }

  /**
   * Every debug chart handler opens a modal dialog titled "Graph" with a newly created chart
   * object, so each opening starts from a fresh chart.
   */
  void factorsOfTheEnvironmentMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new FactorsOfTheEnvironment());
    d.setVisible(true);
  }

  void pricingStrategyMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PricingStrategy());
    d.setVisible(true);
  }

  void industryAttractivenessMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new IndustryAttractiveness());
    d.setVisible(true);
  }

  void reactionToMarketForcesMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new ReactionToMarketForces());
    d.setVisible(true);
  }

  void directionalInvestmentPolicyMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new DirectionalInvestmentPolicy());
    d.setVisible(true);
  }

  void priceSensitivityPerceivedDifferencesMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PriceSensitivityPerceivedDifferences());
    d.setVisible(true);
  }

  void segmentationMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new Segmentation());
    d.setVisible(true);
  }

  void distributionMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new Distribution());
    d.setVisible(true);
  }

  void industryAdvantagesMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new IndustryAdvantages());
    d.setVisible(true);
  }

  void competitorAnalysisMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new CompetitorAnalysis());
    d.setVisible(true);
  }


  void competitiveAdvantageMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new CompetitiveAdvantage());
    d.setVisible(true);
  }

  void positioningInConsumersMindsMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PositioningInConsumersMinds());
    d.setVisible(true);
  }

  void priceAwarenessMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PriceAwareness());
    d.setVisible(true);
  }

  void promotionAndLifecycleMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PromotionAndLifecycle());
    d.setVisible(true);
  }

  void promotionalMixMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PromotionalMix());
    d.setVisible(true);
  }

  void bcgMatrixMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new BCGMatrix());
    d.setVisible(true);
  }

  void positioningAgainstCompetitionMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PositioningAgainstCompetition());
    d.setVisible(true);
  }

  void priceAndPerformanceMenuItem_actionPerformed(ActionEvent e) {
    DebugChartDialog d = new DebugChartDialog(this,"Graph",true,new PriceAndPerformance());
    d.setVisible(true);
  }

  /**
   * Next turns wizard validation on before moving, so invalid input stops the move and its message
   * is shown.
   */
  public void nextButton_actionPerformed(ActionEvent e) {
    try {
      wiz.setPerformingValidation(true);
      navigationController.nextPage();
    }
    catch (InvalidDataException ex1) {
      showInvalidDataMessage(ex1);
    }
  }

  /**
   * Previous turns validation off, so going back is never blocked by the current page's input.
   */
  void prevButton_actionPerformed(ActionEvent e) {
    try {
      wiz.setPerformingValidation(false);
      navigationController.prevPage();


    }
    catch (InvalidDataException ex1) {
      showInvalidDataMessage(ex1);
    }
  }

  /**
   * Finishing clears the history, resets the other trees to their first page, marks the wizard
   * complete, which unlocks the monitor and report features, and opens report page 1.
   */
  void finishButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.emptyHistoryStack(); //clear historyStack
      resetTrees();
      dBm.getWizardsQDS().setString("isCompleted", "Y");
      navigationController.setPage(repToc, NavigationController.URL_PREFIX_REPORTS + "1");
      setNavigationState();
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }

  /**
   * Prints whatever the current TOC and content show.
   */
  void printButton_actionPerformed(ActionEvent e) {
    navigationController.print();
  }

  /**
   * Walks back through the controller's history; the area buttons and opening an analysis clear
   * that history.
   */
  void backButton_actionPerformed(ActionEvent e) {
    try {
      navigationController.back();
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
    setNavigationState();
  }

  void preferencesMenuItem_actionPerformed(ActionEvent e) {
    PreferenceDialog prefDlg = new PreferenceDialog(this);
  }

  /**
   * Print from the menu always switches to the report first with a fresh history, so the report is
   * printed even if another area was on screen.
   */
  void reportPrintMenuItem_actionPerformed(ActionEvent e) {
    try {
      if( !param.isProfessional() && param.isExpired() ) {
        showTrialMessage();
      }
      else {
        navigationController.emptyHistoryStack(); //clear historyStack
        navigationController.setPage(repToc);
        navigationController.print();
      }
    }
    catch (InvalidDataException ex1) {
      ex1.printStackTrace();
    }
  }
  /**
   * Stores the choice as "Y" or "N" under TOC_VISIBLE, which setPreferences reads at the next
   * start, and shows or hides the wizard outline at once.
   */
  void wizardOutlineMenuItem_actionPerformed(ActionEvent e) {
    try {

      if (analysisWizardOutlineMenuItem.isSelected()) {
        param.setAsString("TOC_VISIBLE", "Y");
        navigationController.setWizTocVisible(true);
        navigationController.switchTocOn();
      }
      else {
        param.setAsString("TOC_VISIBLE", "N");
        navigationController.setWizTocVisible(false);
        navigationController.switchTocOff();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void helpNavigatorMenuItem_actionPerformed(ActionEvent e) {
    switchNavigatorOn();
  }

  /**
   * Builds the same per-language path as jbInit; with language "en" and DEMO_NAME_2 it is
   * <user.dir>/demo/en/MM_enduser2.exe. A missing file is reported with its absolute path, and a
   * launch failure is only printed.
   */
  private void runDemo(final String demoName){
    try {
      File f = new File(DEMO_FOLDER+Locale.getDefault().getLanguage()+demoName);
      if(f.exists()){
        RuntimeOS.getInstance().openFile(f);
      }else{
        JOptionPane.showMessageDialog(this,"file not found "+f.getAbsolutePath());
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Tutorial entries map one to one onto the DEMO_NAME constants, entry n to DEMO_NAME_n.
   */
  void jMenuDemo1_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_1);
  }
  void jMenuDemo2_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_2);
  }
  void jMenuDemo3_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_3);
  }
  void jMenuDemo4_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_4);
  }
  void jMenuDemo5_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_5);
  }
  void jMenuDemo6_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_6);
  }
  void jMenuDemo7_actionPerformed(ActionEvent e) {
    runDemo(DEMO_NAME_7);
  }
  /**
   * Hides all recent entries first and stops there in demo mode. The switch falls through on
   * purpose from the list size down to 1, so three stored paths fill entries 3, 2 and 1. Each
   * label shows only the part after the last separator: "/home/user/work/a.dat" becomes "1.
   * a.dat". A list longer than four matches no case and leaves only the separator visible.
   */
  public void initLast4AnalisesMenu(){
    Vector v = MelnodorPreferences.getLast4Analises(); 
    menuSeparator.setVisible(false);
    menuAnalis1.setVisible(false);
    menuAnalis2.setVisible(false);
    menuAnalis3.setVisible(false);
    menuAnalis4.setVisible(false);
    if(iprefs.isDemo())
      return;
    menuSeparator.setVisible(v.size()>0);
    String s = "";
    switch (v.size()) {
      case 4:
         s = v.get(3).toString(); menuAnalis4.setText("4. "+s.substring(s.lastIndexOf(File.separator)+1)); menuAnalis4.setVisible(true);
      case 3:
         s = v.get(2).toString(); menuAnalis3.setText("3. "+s.substring(s.lastIndexOf(File.separator)+1)); menuAnalis3.setVisible(true);
      case 2:
         s = v.get(1).toString(); menuAnalis2.setText("2. "+s.substring(s.lastIndexOf(File.separator)+1)); menuAnalis2.setVisible(true);
      case 1:
         s = v.get(0).toString(); menuAnalis1.setText("1. "+s.substring(s.lastIndexOf(File.separator)+1)); menuAnalis1.setVisible(true);
    }
    // updateUI on the menu and the menu bar makes the changed texts and visibility show up in
    // menus that have already been built.
    analysisMenu.updateUI();
    jMenuBar1.updateUI();
}
  
  /**
   * Opens the analysis behind the clicked recent entry. The list is read again at click time, so
   * the index refers to the current list rather than the one the labels were built from. A cancel
   * in the save question, like any other exception, is printed and leaves the current analysis
   * open.
   */
  class AnalisMenuActionListener implements ActionListener{
    public void actionPerformed(ActionEvent e) {
        boolean b = true;
        try{
            JMenuItem mi = (JMenuItem)e.getSource();
            int iMI = 0;
            if(mi.equals(menuAnalis1)) iMI = 0;
            if(mi.equals(menuAnalis2)) iMI = 1;
            if(mi.equals(menuAnalis3)) iMI = 2;
            if(mi.equals(menuAnalis4)) iMI = 3;
            // Entry 1 maps to index 0 up to entry 4 at index 3; a source matching none of them
            // opens index 0.
            File f = new File(MelnodorPreferences.getLast4Analises().get(iMI).toString());
            saveAnalysisQuestion();
            dBm.open(f);
            switchEvent(new MMPageEvent(this, NavigationController.URL_PREFIX_WIZARD + WizardToc.iLastPageNumber));
            initAnalizysStatuses();
            setNavigationState();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}

}

/**
 * Every adapter below keeps the frame passed to its constructor and forwards the event unchanged
 * to one handler; jbInit creates one adapter per component.
 */
class MainFrame_helpAboutMenu_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_helpAboutMenu_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.helpAboutMenu_actionPerformed(e);
  }
}

class MainFrame_finishButton_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_finishButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.finishButton_actionPerformed(e);
  }
}

class MainFrame_printButton_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_printButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.printButton_actionPerformed(e);
  }
}

class MainFrame_backButton_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_backButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.backButton_actionPerformed(e);
  }
}

class MainFrame_prevButton_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_prevButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.prevButton_actionPerformed(e);
  }
}

class MainFrame_nextButton_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_nextButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.nextButton_actionPerformed(e);
  }
}

/**
 * Used both by the evaluations shortcut button and the Monitor Evaluations menu item, so both run
 * the same handler; the strategies, report and charts adapters are shared the same way.
 */
class MainFrame_evalButton_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_evalButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.evalButton_actionPerformed(e);
  }
}

class MainFrame_stratButton_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_stratButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.stratButton_actionPerformed(e);
  }
}

class MainFrame_reportButton_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_reportButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.reportButton_actionPerformed(e);
  }
}

class MainFrame_chartsButton_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_chartsButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.chartsButton_actionPerformed(e);
  }
}

class MainFrame_wizButton_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_wizButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.wizButton_actionPerformed(e);
  }
}

class MainFrame_analysisOpenMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_analysisOpenMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.analysisOpenMenuItem_actionPerformed(e);
  }
}

class MainFrame_analysisStartMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_analysisStartMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.analysisStartMenuItem_actionPerformed(e);
  }
}

class MainFrame_analysisSaveMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_analysisSaveMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.analysisSaveMenuItem_actionPerformed(e);
  }
}

class MainFrame_analysisSaveAsMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_analysisSaveAsMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.analysisSaveAsMenuItem_actionPerformed(e);
  }
}

class MainFrame_parametersMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_parametersMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.parametersMenuItem_actionPerformed(e);
  }
}

class MainFrame_debugDbmMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_debugDbmMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.debugDbmMenuItem_actionPerformed(e);
  }
}

/**
 * Listener of the Exit menu item; the macOS Quit command reaches it through doClick, while closing
 * the window calls the same handler directly from processWindowEvent.
 */
class MainFrame_exitMenuItem_ActionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_exitMenuItem_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exitMenuItem_actionPerformed(e);
  }
}

class MainFrame_factorsOfTheEnvironmentMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_factorsOfTheEnvironmentMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.factorsOfTheEnvironmentMenuItem_actionPerformed(e);
  }
}

class MainFrame_pricingStrategyMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_pricingStrategyMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.pricingStrategyMenuItem_actionPerformed(e);
  }
}

class MainFrame_industryAttractivenessMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_industryAttractivenessMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.industryAttractivenessMenuItem_actionPerformed(e);
  }
}

class MainFrame_reactionToMarketForcesMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_reactionToMarketForcesMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.reactionToMarketForcesMenuItem_actionPerformed(e);
  }
}

class MainFrame_directionalInvestmentPolicyMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_directionalInvestmentPolicyMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.directionalInvestmentPolicyMenuItem_actionPerformed(e);
  }
}

class MainFrame_priceSensitivityPerceivedDifferencesMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_priceSensitivityPerceivedDifferencesMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.priceSensitivityPerceivedDifferencesMenuItem_actionPerformed(e);
  }
}

class MainFrame_segmentationMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_segmentationMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.segmentationMenuItem_actionPerformed(e);
  }
}

class MainFrame_distributionMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_distributionMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.distributionMenuItem_actionPerformed(e);
  }
}

class MainFrame_industryAdvantagesMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_industryAdvantagesMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.industryAdvantagesMenuItem_actionPerformed(e);
  }
}

class MainFrame_competitorAnalysisMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_competitorAnalysisMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.competitorAnalysisMenuItem_actionPerformed(e);
  }
}

class MainFrame_competitiveAdvantageMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_competitiveAdvantageMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.competitiveAdvantageMenuItem_actionPerformed(e);
  }
}

class MainFrame_positioningInConsumersMindsMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_positioningInConsumersMindsMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.positioningInConsumersMindsMenuItem_actionPerformed(e);
  }
}

class MainFrame_priceAwarenessMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_priceAwarenessMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.priceAwarenessMenuItem_actionPerformed(e);
  }
}

class MainFrame_promotionAndLifecycleMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_promotionAndLifecycleMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.promotionAndLifecycleMenuItem_actionPerformed(e);
  }
}

class MainFrame_promotionalMixMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_promotionalMixMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.promotionalMixMenuItem_actionPerformed(e);
  }
}

class MainFrame_bcgMatrixMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_bcgMatrixMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bcgMatrixMenuItem_actionPerformed(e);
  }
}

class MainFrame_positioningAgainstCompetitionMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_positioningAgainstCompetitionMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.positioningAgainstCompetitionMenuItem_actionPerformed(e);
  }
}

class MainFrame_priceAndPerformanceMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_priceAndPerformanceMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.priceAndPerformanceMenuItem_actionPerformed(e);
  }
}

/**
 * The print menu adapter is separate from the print button's: the menu handler checks the licence
 * and switches to the report before printing.
 */
class MainFrame_reportPrintMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_reportPrintMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.reportPrintMenuItem_actionPerformed(e);
  }
}

class MainFrame_preferencesMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_preferencesMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.preferencesMenuItem_actionPerformed(e);
  }
}

class MainFrame_helpNavigatorMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_helpNavigatorMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.helpNavigatorMenuItem_actionPerformed(e);
  }
}

class MainFrame_wizardOutlineMenuItem_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_wizardOutlineMenuItem_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.wizardOutlineMenuItem_actionPerformed(e);
  }
}

/**
 * The tutorial adapters are only attached to items whose executable was found at start-up; each
 * calls runDemo, which checks for the file again.
 */
class  MainFrame_jMenuDemo1_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo1_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo1_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo2_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo2_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo2_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo3_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo3_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo3_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo4_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo4_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo4_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo5_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo5_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo5_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo6_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo6_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo6_actionPerformed(e);
  }
}

class  MainFrame_jMenuDemo7_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuDemo7_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDemo7_actionPerformed(e);
  }
}
