package com.borland.dx.dataset;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reads and writes the rows of a data set as text: one line per row ending in \n, the fields in
 * column order joined by the separator, no quoting, ints in decimal, null as an empty field.
 *
 * The schema is plain UTF-8 text: lines starting with '#' are comments, then one line per field
 * in field order, "column", "name=NAME", "type=INT|STRING" and, when the column has a default,
 * "default=VALUE", separated by tabs. load maps the fields to the data set's own columns by
 * name; schema columns the set lacks are skipped, set columns the schema lacks take their
 * default. Without a schema (or with one listing no columns) the set's column order is used.
 */
public class TextDataFile {
  static final String SCHEMA_HEADER = "# TextDataFile schema: one line per field, in field order";
  private String delimiter = "\"";
  private String encoding;
  private String separator = "\t";

  public TextDataFile() {
  }

  /** Stored only: fields are never quoted. */
  public void setDelimiter(String delimiter) {
    this.delimiter = delimiter;
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public void setSeparator(String separator) {
    this.separator = separator;
  }

  private Charset charset() {
    return encoding == null || encoding.length() == 0 ? Charset.defaultCharset() : Charset.forName(encoding);
  }

  /** Writes the rows of the current view to data and the schema to schema; closes both. */
  public void save(DataSet dataSet, OutputStream data, OutputStream schema) throws IOException {
    Column[] columns = dataSet.getColumns();
    try {
      Writer w = new OutputStreamWriter(data, charset());
      for (Object[] r : dataSet.viewRows()) {
        for (int i = 0; i < columns.length; i++) {
          if (i > 0)
            w.write(separator);
          if (r[i] != null)
            w.write(r[i].toString());
        }
        w.write('\n');
      }
      w.flush();
      if (schema != null) {
        Writer s = new OutputStreamWriter(schema, "UTF-8");
        s.write(SCHEMA_HEADER + "\n");
        for (Column c : columns) {
          s.write("column\tname=" + c.getColumnName() + "\ttype=" + (c.isInt() ? "INT" : "STRING"));
          if (c.getDefault() != null)
            s.write("\tdefault=" + c.getDefault());
          s.write('\n');
        }
        s.flush();
      }
    } finally {
      close(data, schema);
    }
  }

  /**
   * Appends the rows read from data (no inserted events), then the set goes to its first row and
   * refreshes its details. Empty lines are skipped; missing trailing fields take the column
   * default. A bad number throws IOException and nothing is appended. Closes both streams.
   */
  public void load(DataSet dataSet, InputStream data, InputStream schema) throws IOException {
    List<Object[]> rows = new ArrayList<Object[]>();
    try {
      List<String> names = schema == null ? new ArrayList<String>() : readSchema(schema);
      Column[] columns = dataSet.getColumns();
      if (names.isEmpty())
        for (Column c : columns)
          names.add(c.getColumnName());
      int[] map = new int[names.size()];
      for (int i = 0; i < map.length; i++)
        map[i] = dataSet.findColumn(names.get(i));

      String text = new String(readAll(data), charset());
      String[] lines = text.split("\n");
      Pattern sep = Pattern.compile(Pattern.quote(separator));
      for (int n = 0; n < lines.length; n++) {
        String line = lines[n].endsWith("\r") ? lines[n].substring(0, lines[n].length() - 1) : lines[n];
        if (line.length() == 0)
          continue;
        String[] fields = sep.split(line, -1);
        Object[] r = dataSet.emptyRow();
        for (int f = 0; f < fields.length && f < map.length; f++) {
          if (map[f] < 0)
            continue;
          Column c = columns[map[f]];
          try {
            r[map[f]] = c.parse(fields[f]);
          } catch (NumberFormatException e) {
            throw new IOException("Bad number '" + fields[f] + "' for column " + c.getColumnName()
                + " on line " + (n + 1));
          }
        }
        rows.add(r);
      }
    } finally {
      close(data, schema);
    }
    dataSet.appendLoaded(rows);
  }

  /** Closes the data stream and the schema stream (if any), the schema even when the first fails. */
  private static void close(Closeable data, Closeable schema) throws IOException {
    try {
      data.close();
    } finally {
      if (schema != null)
        schema.close();
    }
  }

  private static List<String> readSchema(InputStream schema) throws IOException {
    List<String> names = new ArrayList<String>();
    BufferedReader r = new BufferedReader(new InputStreamReader(schema, "UTF-8"));
    for (String line; (line = r.readLine()) != null;) {
      String[] tokens = line.split("\t");
      if (!tokens[0].trim().equals("column"))
        continue;
      for (String t : tokens)
        if (t.startsWith("name="))
          names.add(t.substring(5));
    }
    return names;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) != -1;)
      b.write(buf, 0, n);
    return b.toByteArray();
  }
}
