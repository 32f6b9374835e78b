/*
 * Holds fully qualified Java class names used to tag a report field's value type.
 */
package zyw.report.utility;

public class FieldType { 
	 public static String STRING_TYPE ="java.lang.String"; //字符串类型
	 public static String BigDecimal_TYPE ="java.math.BigDecimal"; //数字型类型
	 public static String ARRAYLIST_TYPE ="java.util.ArrayList"; //ARRAYLIST型类型
}
