/*
 * Describes one report cell: its text, position, size, borders, alignment and formatting flags,
 * with nested child cells collected in a list through add. Each constructor sets a different
 * subset of fields and every field it skips keeps its initializer value, so new Label("Name", 80,
 * 10) yields w=80, x=10, y=0, h=20, align=2 and both borders false.
 */
package zyw.report.utility;

import java.util.ArrayList;
import java.util.List;

public class Label {//报表控件类
	private String t="";
	private int x=0;
	private int y=0;
	private int w=50;
	private int h=20;
	private boolean topB;
	private boolean rightB;
	/**
	 * Children are appended only by add or by direct access to this public list; no constructor
	 * fills it.
	 */
	public List<Label> list=new ArrayList<Label>();
	
	private boolean ex=false;
	/**
	 * Every constructor without an align parameter keeps this default of 2.
	 */
	private int align=2;
	private String pattern="*";//日期、时间和数字字段的格式
	private String fieldtype=FieldType.STRING_TYPE;
	private String isBlankWhenNull="false";//当字段值为空时是否显示空白

	public Label(){}
	
	/**
	 * Constructors take width before position, in the order t, w, x, y, h; this is the only one
	 * that sets pattern, fieldtype and isBlankWhenNull.
	 */
	public Label(String t,int w,int x,int y,int h,boolean topB,boolean rightB,boolean ex, int align,String pattern, String fieldtype,String isBlankWhenNull){
	   this.t=t;
	   this.x=x;
	   this.y=y;
	   this.h=h;
	   this.w=w;
	   this.topB=topB;
	   this.rightB=rightB;
	   this.ex=ex;
	   this.align=align;
	   this.pattern=pattern;
	   this.fieldtype=fieldtype;
	   this.isBlankWhenNull=isBlankWhenNull;
	}        
	
	/**
	 * Field initializers run before any constructor body whatever their place in the class, so the
	 * constructor below overrides this false.
	 */
	private boolean isBigDecimalFormat=false;//对数字字段是否用千分位分隔符及小数位数格式化
	
	
	/**
	 * The only constructor that sets the number formatting flag; pattern and fieldtype keep their
	 * defaults here.
	 */
	public Label(String t,int w,int x,int y,int h,boolean topB,boolean rightB,boolean ex, int align,boolean isBigDecimalFormat){
	   this.t=t;
	   this.x=x;
	   this.y=y;
	   this.h=h;
	   this.w=w;
	   this.topB=topB;
	   this.rightB=rightB;
	   this.ex=ex;
	   this.align=align;
	   this.isBigDecimalFormat=isBigDecimalFormat;
	 
	}     
	public Label(String t,int w,int x,int y,int h,boolean topB,boolean rightB,boolean ex, int align){
		   this.t=t;
		   this.x=x;
		   this.y=y;
		   this.h=h;
		   this.w=w;
		   this.topB=topB;
		   this.rightB=rightB;
		   this.ex=ex;
		   this.align=align;
	}     
	/**
	 * Sets only text, width and x, leaving y=0 and h=20.
	 */
	public Label(String t,int w,int x){
		  this.t=t;
		  this.w=w;
		  this.x=x;
	}
	public Label(String t,int w,int x,boolean topB,boolean rightB,boolean ex, int align){
		  this.t=t;
		  this.w=w;
		  this.x=x;
		  this.topB=topB;
		  this.rightB=rightB;
		  this.ex=ex;
		  this.align=align;
	}
	
	public Label(String t,int w,int x,boolean topB,boolean rightB, int align){
		  this.t=t;
		  this.w=w;
		  this.x=x;
		  this.topB=topB;
		  this.rightB=rightB;
		  this.align=align;
	}
	public Label(String t,int w,int x,boolean topB,boolean rightB){
		  this.t=t;
		  this.w=w;
		  this.x=x;
		  this.topB=topB;
		  this.rightB=rightB;
	}
	public Label(String t,int w,boolean topB,boolean rightB){
		  this.t=t;
		  this.w=w;
		  this.topB=topB;
		  this.rightB=rightB;
	}
	public Label(String t,boolean topB,boolean rightB){
		  this.t=t;
		  this.topB=topB;
		  this.rightB=rightB;
	}
	/**
	 * Appends without any null or duplicate check, so the same label can be listed twice.
	 */
	public void add(Label label){ 
		list.add(label);
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
	public boolean isRightB() {
		return rightB;
	}

	public void setRightB(boolean rightB) {
		this.rightB = rightB;
	}

	public boolean isTopB() {
		return topB;
	}

	public void setTopB(boolean topB) {
		this.topB = topB;
	}
	
	public boolean isEx() {
		return ex;
	}

	public void setEx(boolean ex) {
		this.ex = ex;
	}
	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}
	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	public String getFieldtype() {
		return fieldtype;
	}

	public void setFieldtype(String fieldtype) {
		this.fieldtype = fieldtype;
	}
	/**
	 * Returns the flag as the string it was given, defaulting to "false".
	 */
	public String getIsBlankWhenNull() {
		return isBlankWhenNull;
	}
	public void setIsBlankWhenNull(String isBlankWhenNull) {
		this.isBlankWhenNull = isBlankWhenNull;
	}
	public boolean isBigDecimalFormat() {
		return isBigDecimalFormat;
	}
	public void setBigDecimalFormat(boolean isBigDecimalFormat) {
		this.isBigDecimalFormat = isBigDecimalFormat;
	}
	
}
