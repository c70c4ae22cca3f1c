/*
 * Turns a navigation URL into report text. A URL ending in "intro" gets a localized intro HTML
 * file read from the classpath. Otherwise the URL's prefix picks the chart, evaluation or strategy
 * generator, and its suffix picks the section method to run. Each generator run is wrapped in
 * startNewReport/closeReport on that generator's reportBuilder, and the finished content is then
 * read back. In demo mode, sections not listed ahead of the DEMO check produce the generator's
 * DEMO output instead.
 */
package com.melnodor.util.reports;

import com.melnodor.demo.NagScreen;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.main.NavigationController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

public class GeneratorUtil
{
	/**
	 * Created lazily by getInstance and returned on every later call, so all callers share the
	 * same three generators.
	 */
	private static GeneratorUtil util;

	/**
	 * Kept for the life of the singleton, so its reportBuilder is reused and must be restarted
	 * before each request.
	 */
	ChartGenerator chart = new ChartGenerator();

	EvaluationGenerator eval = new EvaluationGenerator();

	StrategyGenerator strat = new StrategyGenerator();

	/**
	 * Evaluated once when the class loads, so later preference changes do not switch demo mode on
	 * or off.
	 */
	public static boolean DEMO = Preference.getTheInstance().isDemo() && NagScreen.isLimitedDemo();

	private GeneratorUtil()
	{
	}

	public static GeneratorUtil getInstance()
	{
		if ( util == null )
		{
			util = new GeneratorUtil();
		}

		return util;
	}

	/**
	 * Builds the resource path from the default locale's language and the URL prefix, then reads
	 * the file line by line. It returns whatever text was gathered, or an empty string if the file
	 * cannot be opened.
	 */
	private String getIntroHtmlContent(String tree)
	{
		// For example, language "en" and a charts URL give "/reports/en/Charts/intro.html".
		String path = new StringBuffer().append( "/reports/" ).append( Locale.getDefault().getLanguage() ).toString();

		if ( tree.startsWith( NavigationController.URL_PREFIX_CHARTS ) )
		{
			path = new StringBuffer().append( path ).append( "/Charts/" ).toString();
		}

		if ( tree.startsWith( NavigationController.URL_PREFIX_EVALUATIONS ) )
		{
			path = new StringBuffer().append( path ).append( "/Evaluations/" ).toString();
		}

		if ( tree.startsWith( NavigationController.URL_PREFIX_STRATEGIES ) )
		{
			path = new StringBuffer().append( path ).append( "/Strategies/" ).toString();
		}

		path = new StringBuffer().append( path ).append( "intro.html" ).toString();

		StringBuffer txt = new StringBuffer();

		try
		{
			// getResource yields null for a missing file, and the openStream call below then
			// throws into the catch, which prints the path.
			URL url = this.getClass().getResource( path );

			// Reads the file as ISO-8859-1, so characters outside Latin-1 are not decoded as
			// written.
			BufferedReader bufin = new BufferedReader( new InputStreamReader( url.openStream(), "8859_1" ) );

			String s;

			while ( (s = bufin.readLine()) != null )
			{
				// Each line is also echoed to standard output as it is read.
				System.out.println( s );
				txt.append( s );
				txt.append( "\n" );
			}
			bufin.close();
		}
		catch ( Exception ex )
		{
			System.err.println( new StringBuffer().append( "There is no \n" ).append( path ).append( " file!!!" )
				.toString() );
		}

		return txt.toString();
	}

	/**
	 * Runs the generator section that matches the URL and returns its content. The result is an
	 * empty string when the URL matches none of the three prefixes.
	 */
	public String getContent(String url)
	{
		if ( url.endsWith( "intro" ) )
			return getIntroHtmlContent( url );

		String s = "";

		// startNewReport must come before the section call and closeReport after it, or
		// getChartContent would not reflect a complete report.
		if ( url.startsWith( NavigationController.URL_PREFIX_CHARTS ) )
		{
			// start new Report
			chart.reportBuilder.startNewReport();

			// Matching uses the URL's ending, so "p1" does not match a URL ending in "p11", whose
			// last two characters are "11".
			if ( url.endsWith( "p1" ) )
			{
				chart.p1();
			}
			else if ( url.endsWith( "p3" ) )
			{
				chart.p3();
			}
			else if ( url.endsWith( "p4" ) )
			{
				chart.p4();
			}
			else if ( url.endsWith( "p6" ) )
			{
				chart.p6();
			}
			else if ( url.endsWith( "p7" ) )
			{
				chart.p7();
			}
			else if ( url.endsWith( "p8" ) )
			{
				chart.p8();
			}
			else if ( url.endsWith( "p13" ) )
			{
				chart.p13();
			}
			else if ( url.endsWith( "p14" ) )
			{
				chart.p14();
			}
			else if ( url.endsWith( "p15" ) )
			{
				chart.p15();
			}
			else if ( url.endsWith( "p17" ) )
			{
				chart.p17();
			}
			else if ( url.endsWith( "p18" ) )
			{
				chart.p18();
			}
			else if ( url.endsWith( "p19" ) )
			{
				chart.p19();
			}
			else if ( url.endsWith( "r3" ) )
			{
				chart.r3();
			}
			// disable generating of chart in demo version for following reports
			else if ( DEMO )
			{
				chart.DEMO();
			}
			else if ( url.endsWith( "p2" ) )
			{
				chart.p2();
			}
			else if ( url.endsWith( "p5" ) )
			{
				chart.p5();
			}
			else if ( url.endsWith( "p9" ) )
			{
				chart.p9();
			}
			else if ( url.endsWith( "p10" ) )
			{
				chart.p10();
			}
			else if ( url.endsWith( "p11" ) )
			{
				chart.p11();
			}
			else if ( url.endsWith( "p12" ) )
			{
				chart.p12();
			}
			else if ( url.endsWith( "p16" ) )
			{
				chart.p16();
			}

			// close report
			chart.reportBuilder.closeReport();

			// show report
			s = chart.getChartContent();

		}

		// The same start/generate/close/read sequence as for charts, applied to the evaluation
		// generator.
		if ( url.startsWith( NavigationController.URL_PREFIX_EVALUATIONS ) )
		{
			// start new Report
			eval.reportBuilder.startNewReport();

			// Most evaluation sections run a p method and then the r method with the same number,
			// writing both into one report.
			if ( url.endsWith( "p1" ) )
			{
				eval.p1();
				eval.r1();
			}
			else if ( url.endsWith( "p2" ) )
			{
				eval.p2();
				eval.r2();
			}
			else if ( url.endsWith( "p4" ) )
			{
				eval.p4();
				eval.r4();
			}
			else if ( url.endsWith( "p5" ) )
			{
				eval.p5();
				eval.r5();
			}
			else if ( url.endsWith( "p6" ) )
			{
				eval.p6();
				eval.r6();
			}
			else if ( url.endsWith( "p9" ) )
			{
				eval.p9();
				eval.r9();
			}
			else if ( url.endsWith( "p11" ) )
			{
				eval.p11();
				eval.r11();
			}
			else if ( url.endsWith( "r21" ) )
			{
				eval.r21();
			}
			// disable generating of evaluation report in demo version for
			// following reports
			else if ( DEMO )
			{
				eval.DEMO();
			}
			else if ( url.endsWith( "p3" ) )
			{
				eval.p3();
				eval.r3();
			}
			else if ( url.endsWith( "r31" ) )
			{
				eval.r31();
			}
			else if ( url.endsWith( "r32" ) )
			{
				eval.r32();
			}
			else if ( url.endsWith( "r34" ) )
			{
				eval.r34();
			}
			else if ( url.endsWith( "r342" ) )
			{
				eval.r342();
			}
			else if ( url.endsWith( "p7" ) )
			{
				eval.p7();
				eval.r7();
			}
			else if ( url.endsWith( "p8" ) )
			{
				eval.p8();
				eval.r8();
			}
			else if ( url.endsWith( "p10" ) )
			{
				eval.p10();
				eval.r10();
			}

			// close report
			eval.reportBuilder.closeReport();

			// show report
			s = eval.getEvaluationContent();
		}

		// The same sequence again for strategies. Suffixes such as "p6a" and "p6b" are distinct
		// from "p6", because "p6a" does not end in "p6".
		if ( url.startsWith( NavigationController.URL_PREFIX_STRATEGIES ) )
		{
			// start new Report
			strat.reportBuilder.startNewReport();

			if ( url.endsWith( "p2" ) )
			{
				strat.p2();
			}
			else if ( url.endsWith( "p3" ) )
			{
				strat.p3();
			}
			else if ( url.endsWith( "p4" ) )
			{
				strat.p4();
			}
			else if ( url.endsWith( "p6" ) )
			{
				strat.p6();
			}
			else if ( url.endsWith( "p6a" ) )
			{
				strat.p6a();
			}
			else if ( url.endsWith( "p6b" ) )
			{
				strat.p6b();
			}
			else if ( url.endsWith( "p7" ) )
			{
				strat.p7();
			}
			else if ( url.endsWith( "p8" ) )
			{
				strat.p8();
			}
			// disable generating of strategy report in demo version for
			// following reports
			else if ( DEMO )
			{
				strat.DEMO();
			}
			else if ( url.endsWith( "p1" ) )
			{
				strat.p1();
			}
			else if ( url.endsWith( "p5" ) )
			{
				strat.p5();
			}
			else if ( url.endsWith( "p5a" ) )
			{
				strat.p5a();
			}
			else if ( url.endsWith( "p5b" ) )
			{
				strat.p5b();
			}
			else if ( url.endsWith( "p5c" ) )
			{
				strat.p5c();
			}
			// close report
			strat.reportBuilder.closeReport();

			// show report
			s = strat.getStrategyContent();
		}

		// Holds the content of the branch that ran, or "" for an unmatched URL.
		return s;
	}

}
