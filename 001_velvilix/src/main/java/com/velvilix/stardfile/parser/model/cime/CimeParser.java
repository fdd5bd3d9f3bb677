/*
 * Reads and writes text tables made of tagged blocks. A <Name> line opens a block, an @ line lists
 * the columns, each # line is one row, and </Name> closes the block; an optional <! ... !> header
 * holds key=value pairs. parseCime turns every block into a Cime that carries the header map.
 * fromCime and fromD5kEvent fill a caller's class from one named block, using mappingFieldOrder to
 * match header tokens to public String fields. The two toEfile methods write the same layout,
 * numbering rows from 1.
 */
package com.velvilix.stardfile.parser.model.cime;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public class CimeParser {

    /**
     * Scratch copies of the input that each call overwrites; no method reads a value left behind
     * by an earlier call.
     */
    private String _content;
    private String _head;

    /**
     * Demo entry: reads a local file as UTF-8, then prints its length and the parsed blocks.
     */
    public static void main(String[] args) throws Exception {
        String content = "";
        content = FileUtils.readFileToString(new File("f:/zy/GZ_20180815_063013_PIS_pfis.txt"), "utf-8");
        System.out.println(content.length());
        CimeParser cimeParser = new CimeParser();
        
        
        List<Cime> cimeList = cimeParser.parseCime(content);
        System.out.println(cimeList);
    }

    /**
     * Works in two passes: the first groups trimmed lines into blocks, and the second reads each
     * block's tag, @ and # lines into a Cime. Returns null when the normalised content has no line
     * break at all.
     */
    public List<Cime> parseCime(String content) {
        Map<String, String> headMap = cimeHead(content);
        List<Cime> cimeList = new ArrayList<>();
        _content = content;
        // Turns \r\n and lone \r into \n so that one split handles every line ending.
        _content = _content.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
        String[] strArr = null;
        if (_content.contains("\n")) {
            strArr = _content.split("\n");
        }
        if (strArr == null) {
            return null;
        }
        List<String> model = new ArrayList<>();
        List<List<String>> modelList = new ArrayList<>();
        boolean flag = false;
        for (String line : strArr) {
            String row = line.trim();
            if (flag) {
                if (row.startsWith("</") && row.endsWith(">")) {
                    flag = false;
                    model.add(row);
                    List<String> list = new ArrayList<>(model);
                    modelList.add(list);
                    model.clear();
                    continue;
                } else if (row.startsWith("<") && row.endsWith(">")) {
                    // A tag without the closing one closes the open block; an opening tag then
                    // starts the next.
                    flag = false;
                    List<String> list = new ArrayList<>(model);
                    modelList.add(list);
                    model.clear();
                }
            }
            // Opens a block on a tag line that is neither a header (<!) nor a closing tag; lines
            // before the first such tag are dropped. Only blocks that a later tag line ends reach
            // modelList.
            if (row.startsWith("<") && row.endsWith(">") && !(row.startsWith("<!")) && !(row.startsWith("</"))) {
                model.add(row);
                flag = true;
                continue;
            }

            if (flag) {
                // Inside a block, lines that start with < but do not end with > are skipped, while
                // blank lines are kept as empty strings.
                if (row.startsWith("<")) {
                    continue;
                }
                model.add(row);
            }
        }

        for (List<String> cimeModel : modelList) {
            Cime cime = new Cime();
            cime.setHead(headMap);
            List<List<String>> list = new ArrayList<>();
            for (String row : cimeModel) {

                if (row.startsWith("<") && !(row.startsWith("</")) && row.endsWith(">")) {
                    // The text between the brackets becomes the name, so <Line> gives Line;
                    // closing tags fail the check above.
                    String fieldName = row.substring(row.indexOf("<") + 1, row.length() - 1);
                    cime.setName(fieldName);
                }

                if (row.startsWith("@")) {
                    // Only the first @ is removed, so both "@ id name" and "@id name" give [id,
                    // name].
                    String[] columnNames = row.replaceFirst("@", "").trim().split("\\s+");
                    cime.setColumnNames(columnNames);
                }
                if (row.startsWith("#")) {
                    row = row.replaceFirst("#", "").trim();
                    List<String> datas = new ArrayList<>();
                    // A token is either a single-quoted run, kept with its quotes and spaces, or a
                    // run of non-space characters: "1 'Line A' 220" gives [1, 'Line A', 220].
                    Pattern p = Pattern.compile("'(.*?)'|\\S+");
                    Matcher m = p.matcher(row);
                    while (m.find()) {
                        datas.add(m.group());
                    }
                    list.add(datas);
                    // The same list object, one row longer each time, is passed after every #
                    // line.
                    cime.setColumnsValues(list);

                }

            }
            cimeList.add(cime);
        }
        return cimeList;
    }

    /**
     * Creates one instance of mediatorClass per # line in the block after the first fieldName.
     * Only public fields are seen, and each must accept a String. Returns null if fieldName is
     * absent or the block text before the first </ has no line break; throws if no </ follows.
     */
    public <T> List<T> fromCime(String content, String fieldName, Class<T> mediatorClass) throws Exception {
        List<T> objectList = new ArrayList<>();
        Field[] fields = mediatorClass.getFields();
        _content = content;
        String[] strArr = null;

        int index = content.indexOf(fieldName);
        if (index != -1) {
            // split reads fieldName as a regular expression, and element 1 is the text between its
            // first and second match.
            _content = _content.split(fieldName)[1];
            String str = _content.substring(0, _content.indexOf("</"));
            str = str.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
            if (str.indexOf("\n") != -1) {
                strArr = str.split("\n");
            }
        }
        if (strArr == null) {
            return null;
        }
        Map<Integer, String> map = new HashMap<>();
        boolean flag = true;
        for (String row : strArr) {
            // Only the first @ line sets the mapping. Rows are not trimmed here, so an @ or # that
            // is not at column 0 is ignored.
            if (row.indexOf("@") == 0 && flag) {

                String[] attributes = row.split("\\s+");
                // Passing a fresh instance lets initial field values act as column labels.
                map = mappingFieldOrder(attributes, fields, mediatorClass.newInstance());
                flag = false;
                continue;
            }
            if (row.indexOf("#") == 0) {
                T object = mediatorClass.newInstance();
                List<String> datas = new ArrayList<>();
                Pattern p = Pattern.compile("'(.*?)'|\\S+");
                Matcher m = p.matcher(row);
                while (m.find()) {
                    datas.add(m.group());
                }
                for (Iterator<Integer> it = map.keySet().iterator(); it.hasNext();) {
                    int order = it.next(), dataOrder = order;

                    // With header "@序号 id name" the map is {1: id, 2: name}. Row "#1 L1 x" splits
                    // into [#1, L1, x] and sets id=L1. Row "# 1 L1 x" gives [#, 1, L1, x], and its
                    // one-character first token shifts every index by one to reach the same
                    // values.
                    if (datas.get(0).length() == 1) {
                        dataOrder++;

                    }
                    for (int j = 0; j < fields.length; j++) {
                        // A field with a non-null initial value matches on that value, otherwise
                        // on its name; the first matching field wins.
                        if (fields[j].get(object) != null) {
                            if (fields[j].get(object).equals(map.get(order))) {

                                // A row shorter than the header gets the literal two-character
                                // string '' instead of an exception.
                                if (dataOrder >= datas.size()) {
                                    fields[j].set(object, "''");
                                } else {
                                    fields[j].set(object, datas.get(dataOrder));
                                }
                                break;
                            }
                        } else {
                            if (fields[j].getName().equals(map.get(order))) {

                                if (dataOrder >= datas.size()) {
                                    fields[j].set(object, "''");
                                } else {
                                    fields[j].set(object, datas.get(dataOrder));
                                }
                                break;
                            }
                        }
                    }
                }
                objectList.add(object);
            }
        }
        return objectList;
    }

    /**
     * Maps each header token's index to the token when some field matches it, by initial value if
     * that is non-null, else by field name. Unmatched tokens get no entry, so their columns are
     * skipped, and the HashMap's lack of order does no harm because each entry is applied on its
     * own.
     */
    private <T> Map<Integer, String> mappingFieldOrder(String[] attributes, Field[] fields, T object) throws Exception {
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < attributes.length; i++) {

            for (Field field : fields) {
                if (field.get(object) != null) {
                    if (field.get(object).equals(attributes[i])) {
                        map.put(i, attributes[i]);
                    }
                } else {
                    if (attributes[i].equals(field.getName())) {
                        map.put(i, attributes[i]);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Splits the text between the first <! and the first !> on whitespace and keeps tokens that
     * contain =, so "<! a=1 b=2 !>" gives {a=1, b=2}. Returns null without a <!, and parseCime
     * stores that null as the head.
     */
    public Map<String, String> cimeHead(String content) {
        _head = content;
        Map<String, String> hashMap = new HashMap<>();
        String[] strArr = null;
        String sign = "<!";
        int index = _head.indexOf(sign);
        if (index != -1) {
            String str = _head.substring(index + sign.length(), _head.indexOf("!>"));
            strArr = str.split("\\s+");
        }

        if (strArr == null || strArr.length == 0) {
            return null;
        }
        for (String str : strArr) {
            if (str.contains("=")) {
                // The key is the text before the first =, and the value is the text between it and
                // any second =.
                hashMap.put(str.split("=")[0], str.split("=")[1]);
            }
        }
        return hashMap;
    }

    public <T> void toEfile(List<T> models, String typeName, String fileAbsolutePath, String encoding,
            boolean append) throws Exception {
        if (models == null || models.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(typeName).append(">").append("\n");
        T t = models.get(0);
        Field[] fields = t.getClass().getFields();
        sb.append("@序号").append("\t");
        for (Field field : fields) {
            sb.append(field.getName()).append("\t");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append("\n");
        int num = 1;
        for (T model : models) {
            sb.append("#").append(num).append("\t");

            for (Field field : fields) {
                String fName = field.getName();
                String getMethodName = new StringBuilder().append("get").append(fName.substring(0, 1).toUpperCase())
                        .append(fName.substring(1)).toString();
                Method getMethod = t.getClass().getMethod(getMethodName);
                Object fieldValue = getMethod.invoke(model);
                // A null value is written as the text null, as StringBuilder.append(Object) does.
                sb.append(fieldValue).append("\t");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("\n");
            num++;
        }
        sb.append("</").append(typeName).append(">").append("\n");
        File file = new File(fileAbsolutePath);
        FileUtils.writeStringToFile(file, sb.toString(), encoding, append);

    }

    /**
     * Writes the same layout from raw strings. Values are written unquoted, so a value containing
     * spaces reads back as several tokens in fromCime.
     */
    public void toEfile(String tableName, List<String> columnNames, List<List<String>> columnValues,
            String fileAbsolutePath, String encoding, boolean append) throws IOException {
        if (columnNames == null || columnNames.size() <= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(tableName).append(">").append("\n");

        sb.append("@序号").append("\t");
        for (String columnName : columnNames) {
            sb.append(columnName).append("\t");
        }
        sb.deleteCharAt(sb.length() - 1).append("\n");

        int num = 1;
        for (List<String> oneColumnValue : columnValues) {
            sb.append("#").append(num).append("\t");

            for (String value : oneColumnValue) {
                sb.append(value).append("\t");
            }
            sb.deleteCharAt(sb.length() - 1).append("\n");
            num++;
        }
        sb.append("</").append(tableName).append(">").append("\n");
        File file = new File(fileAbsolutePath);
        FileUtils.writeStringToFile(file, sb.toString(), encoding, append);

    }

    /**
     * Follows fromCime, except that a # line containing both tabs and spaces is split on tabs
     * only, so values with spaces survive, and there is no one-character index shift: "#1\tStation
     * A\tS1" maps index 1 to Station A.
     */
    public <T> List<T> fromD5kEvent(String content, String fieldName, Class<T> mediatorClass) throws Exception {
        List<T> objectList = new ArrayList<>();
        Field[] fields = mediatorClass.getFields();
        _content = content;
        String[] strArr = null;

        int index = content.indexOf(fieldName);
        if (index != -1) {
            _content = _content.split(fieldName)[1];
            String str = _content.substring(0, _content.indexOf("</"));
            str = str.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
            if (str.indexOf("\n") != -1) {
                strArr = str.split("\n");
            }
        }
        if (strArr == null) {
            return null;
        }
        Map<Integer, String> map = new HashMap<>();
        boolean flag = true;
        for (String row : strArr) {
            if (row.indexOf("@") == 0 && flag) {

                String[] attributes = row.split("\\s+");
                // Classes such as D5kEvent give their fields initial values, so header labels are
                // matched against those values.
                map = mappingFieldOrder(attributes, fields, mediatorClass.newInstance());
                flag = false;
                continue;
            }
            if (row.indexOf("#") == 0) {
                T object = mediatorClass.newInstance();
                String[] datas = null;
                if (row.contains("\t") && row.contains(" ")) {
                    datas = row.split("\t");
                } else {
                    datas = row.split("\\s+");
                }
                for (Iterator<Integer> it = map.keySet().iterator(); it.hasNext();) {
                    int order = it.next(), dataOrder = order;

                    for (int j = 0; j < fields.length; j++) {
                        if (fields[j].get(object) != null) {
                            if (fields[j].get(object).equals(map.get(order))) {

                                if (dataOrder >= datas.length) {
                                    fields[j].set(object, "''");
                                } else {
                                    fields[j].set(object, datas[dataOrder]);
                                }
                                break;
                            }
                        } else {
                            if (fields[j].getName().equals(map.get(order))) {

                                if (dataOrder >= datas.length) {
                                    fields[j].set(object, "''");
                                } else {
                                    fields[j].set(object, datas[dataOrder]);
                                }
                                break;
                            }
                        }
                    }
                }
                objectList.add(object);
            }
        }
        return objectList;
    }

}
