/*
 * Builds a report layout by loading a template file into a JSRoot element tree, then adding,
 * resizing and clearing elements in its bands: title, column header, detail, summary and the page
 * footers. Load picks the template path from the configuration according to the master-subreport
 * flag and loads it. It keeps copies of the first column-header StaticText and the first detail
 * TextField as prototypes, then empties the column header, the detail band and the field list.
 * createLabel and createField clone those prototypes, and the create* methods turn each Label in a
 * list into a TextField placed after the one before it. Most other methods forward to the root
 * tree, turning int sizes into strings for setters that take strings.
 */
package zyw.report.document;

import java.io.File;
import java.util.List;

import zyw.report.element.JSRoot;
import zyw.report.element.tags.StaticText;
import zyw.report.element.tags.TextField;
import zyw.report.utility.FieldType;
import zyw.report.utility.InitConfigureManager;
import zyw.report.utility.Label;

public class JSDocument {
	/**
	 * Load replaces this only when the chosen configuration entry is non-empty, so a path set
	 * earlier through setFileName stays in place when that entry is empty.
	 */
	private String fileName = "";
	private JSRoot root = new JSRoot();
	/**
	 * Load reads this flag to choose between the two configured templates, so setIsMasterSubreport
	 * has to be called before Load.
	 */
	private boolean isMasterSubreport = false;

	/**
	 * Prototypes set only by a successful Load; until then they are null, so createLabel and
	 * createField need Load to have found and loaded a template first.
	 */
	private TextField templateFieldText;
	private StaticText templateStaticText;

	public void Load() {
		InitConfigureManager config = new InitConfigureManager();
		config.readInitParameters();
		// The flag selects the configured template path; an empty entry only prints a message and
		// leaves fileName as it was.
		if (!isMasterSubreport) {
			if (!config.commonreport_template.equals(""))
				fileName = config.commonreport_template;
			else
				System.out.println("配置文件有关项为空");
		} else {
			if (!config.mastersubreport_template.equals(""))
				fileName = config.mastersubreport_template;
			else
				System.out.println("配置文件有关项为空");
		}

		if (!fileName.equals("")) {
			File file = new File(fileName);
			if (file.exists()) {
				System.out.println("开始加载模板文件: " + fileName);
				// The prototypes are copied after loading but before the removal calls, because
				// removeColumnHeader and removeDetail empty the very lists that index 0 is read
				// from. This means the template needs at least one StaticText in its column header
				// and one TextField in its detail band.
				root.Load(fileName);
				System.out.println("模板文件加裁成功");
				// 拷贝模板
				templateStaticText = getRoot().getColumnHeader().getBand()
						.getStaticText(0).copy();
				templateFieldText = getRoot().getDetail().getBand()
						.getTextField(0).copy();
				// 删除表头
				this.removeColumnHeader();
				// After these calls the column header and detail bands are empty and 20 high, and
				// the template's field declarations are gone, ready to be rebuilt.
				this.removeDetail();
				this.removeInitOrderField();
			} else
				System.out.println("指定的模板文件不存在 " + fileName);
		} else {
			System.out.println("请指定要加载的模板文件名");
		}
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Every accessor here goes through root.getRoot(), while some methods below call root
	 * directly.
	 */
	public JSRoot getRoot() {
		return root.getRoot();
	}

	public void setRoot(JSRoot root) {
		this.root = root;
	}

	public void addLabelInColumnHeader(StaticText staticText) {
		getRoot().addLabelInColumnHeader(staticText);
	}

	public void addLabelInTitle(StaticText staticText) {
		getRoot().addLabelInTitle(staticText);
	}

	// 不带扩展的添加
	public void addLabelInTitle(StaticText prior, StaticText rear) {
		getRoot().getTitle().getBand().addStaticText(prior, rear);
	}

	// 带扩展的添加
	public void addLabelInTitle(StaticText prior, StaticText rear, boolean exFlag) {
		// The rear element is stretched from the prior element's right edge to the column width.
		// For example, column width 500 with prior x 300 and width 120 gives a rear width of 80.
		// When exFlag is false the rear element keeps its own width.
		if (exFlag == true) {
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			getRoot().getTitle().getBand().addStaticText(prior, rear);
		} else {
			addLabelInTitle(prior, rear);
		}
	}

	// 不带扩展的添加
	public void addLabelInColumnHeader(StaticText prior, StaticText rear) {
		getRoot().getColumnHeader().getBand().addStaticText(prior, rear);
	}

	// 带扩展的添加
	public void addLabelInColumnHeader(StaticText prior, StaticText rear, boolean exFlag) {
		if (exFlag == true) {
			// The rear cell fills what is left of the column after the prior cell. For example, a
			// column width of 555 with a prior cell at x 400 and width 100 gives a width of 55.
			// The rear cell's own x plays no part in this.
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			getRoot().getColumnHeader().getBand().addStaticText(prior, rear);
		} else {
			addLabelInColumnHeader(prior, rear);
		}
	}

	public void addFieldInDetail(TextField textField) {
		getRoot().getDetail().getBand().addTextField(textField);
	}

	// 没有扩展位置
	public void addFieldInDetail(TextField prior, TextField rear) {
		getRoot().getDetail().getBand().addTextField(prior, rear);
	}

	// 可以扩展位置
	public void addFieldInDetail(TextField prior, TextField rear, boolean exFlag) {
		// Both branches end in the two-argument add; the flag only decides whether rear's width is
		// rewritten first.
		if (true == exFlag) {
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			addFieldInDetail(prior, rear);
		} else {
			addFieldInDetail(prior, rear);
		}
	}

	public void addFieldInTitle(TextField textField) {
		getRoot().getTitle().getBand().addTextField(textField);
	}

	public void addFieldInTitle(TextField prior, TextField rear) {
		getRoot().getTitle().getBand().addTextField(prior, rear);
	}

	public void addFieldInTitle(TextField prior, TextField rear, boolean exFlag) {
		if (true == exFlag) {
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			addFieldInTitle(prior, rear);
		} else {
			addFieldInTitle(prior, rear);
		}
	}

	/**
	 * Only the subreport inside the detail band is moved; the int is stored as a string.
	 */
	public void setXOfSubreport(int x) {
		getRoot().getDetail().getBand().getSubreport().getReportElement()
				.setX(String.valueOf(x));
	}

	public void setYOfSubreport(int y) {
		getRoot().getDetail().getBand().getSubreport().getReportElement()
				.setY(String.valueOf(y));
	}

	public void setHeightOfDetail(int height) {
		getRoot().getDetail().getBand().setHeight(String.valueOf(height));
	}

	/**
	 * Registers a field declaration on the root with the given type name.
	 */
	public void addFiled(String fieldName, String type) {
		getRoot().addField(fieldName, type);
	}

	/**
	 * With no type given, the field is declared as FieldType.STRING_TYPE.
	 */
	public void addFiled(String fieldName) {
		getRoot().addField(fieldName, FieldType.STRING_TYPE);
	}

	/**
	 * Each call returns a fresh copy, so changes to one created element leave the prototype and
	 * other elements untouched.
	 */
	public StaticText createLabel() {
		return templateStaticText.copy();
	}

	public TextField createField() {
		return templateFieldText.copy();
	}

	// 设置是否是主子报表
	public void setIsMasterSubreport(boolean isMasterSubreport) {
		// The local copy drives template selection in Load, and the root copy is updated too.
		this.isMasterSubreport = isMasterSubreport;
		root.setIsMasterSubreport(isMasterSubreport);
	}

	public void setSubreportURL(String subreportName) {
		root.setSubreportURL(subreportName);
	}

	// 设置本报表是否是子报表
	public void setIsSubreport(boolean flag) {
		this.getRoot().setIsSubreport(flag);
	}

	// 设置column header的高度
	public void setColumnHeaderHeight(int height) {
		getRoot().getColumnHeader().getBand().setHeight(String.valueOf(height));
	}

	public void setPageHeight(int pageHeight) {
		root.setPageHeight(String.valueOf(pageHeight));
	}

	public void addParameter(String parameter) {
		root.addParameter(parameter);
	}

	public void setSummaryHeight(int height) {
		root.setSummaryHeight(height);
	}

	public void setTitleHeight(int height) {
		root.getTitle().getBand().setHeight(String.valueOf(height));
	}

	public void addTextInSummary(StaticText staticText) {
		root.addTextInSummary(staticText);
	}

	// 修饰摘要
	public void addTextInSummary(StaticText prior, StaticText rear) {
		root.addTextInSummary(prior, rear);
	}

	public void removeTitle() {
		// 删除title的StaticText
		int size = getRoot().getTitle().getBand().getStaticTextList().size();
		// The size is taken once and index 0 is removed that many times, fetching the list again
		// on each pass, so the list ends empty; an empty list skips the loop.
		for (int i = 0; i < size; i++) {
			getRoot().getTitle().getBand().getStaticTextList().remove(0);
		}

		// 删除title的TextField
		size = getRoot().getTitle().getBand().getFieldList().size();
		for (int i = 0; i < size; i++) {
			getRoot().getTitle().getBand().getFieldList().remove(0);
		}
	}

	public void removeColumnHeader() {
		int size = getRoot().getColumnHeader().getBand().getStaticTextList()
				.size();
		for (int i = 0; i < size; i++) {
			getRoot().getColumnHeader().getBand().getStaticTextList().remove(0);
		}

		// Only the static texts are cleared here; the band height is then set to 20.
		root.getColumnHeader().getBand().setHeight("20");
	}

	public void removeDetail() {
		int size = getRoot().getDetail().getBand().getFieldList().size();

		for (int i = 0; i < size; i++) {
			getRoot().getDetail().getBand().getFieldList().remove(0);
		}

		getRoot().getDetail().getBand().setHeight("20");
	}

	/**
	 * Unlike removeTitle, this and the next four methods keep the band's elements and only set its
	 * height to 20.
	 */
	public void removePageHeader() {
		getRoot().getPageHeader().band.setHeight("20");
	}

	public void removePageFooter() {
		getRoot().getPageFooter().band.setHeight("20");
	}

	public void removeLastPageFooter() {
		getRoot().getLastPageFooter().band.setHeight("20");
	}

	public void removeSummary() {
		getRoot().getSummary().band.setHeight("20");
	}

	public void removeColumnFooter() {
		getRoot().getColumnFooter().band.setHeight("20");
	}

	/**
	 * Clears the field declarations that came with the template, using the same remove-from-front
	 * loop.
	 */
	public void removeInitOrderField() {
		int size = getRoot().getListField().size();
		for (int i = 0; i < size; i++) {
			getRoot().getListField().remove(0);
		}
	}

	public void addFieldInColumnHeader(TextField textField) {
		root.addFieldInColumnHeader(textField);
	}

	// 不扩展格子宽度
	public void addFieldInColumnHeader(TextField prior, TextField rear) {
		root.addFieldInColumnHeader(prior, rear);
	}

	// 扩展格子
	public void addFieldInColumnHeader(TextField prior, TextField rear, boolean exFlag) {
		if (true == exFlag) {
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			root.addFieldInColumnHeader(prior, rear);
		} else {
			addFieldInColumnHeader(prior, rear);
		}
	}

	/**
	 * Despite its name, this takes a TextField and forwards to the root's summary field methods.
	 */
	public void addLabelInSummary(TextField textField) {
		root.addFieldInSummary(textField);
	}

	// 不扩展
	public void addLabelInSummary(TextField prior, TextField rear) {
		root.addFieldInSummary(prior, rear);
	}

	// * 带扩展
	public void addLabelInSummary(TextField prior, TextField rear, boolean exFlag) {
		// Same fill-to-column-width rule as the other extending overloads, then the two-argument
		// add.
		if (true == exFlag) {
			rear.setWidth(Integer.valueOf(getRoot().getColumnWidth())
					- prior.getWidth() - prior.getX());
			addLabelInSummary(prior, rear);
		} else {
			addLabelInSummary(prior, rear);
		}
	}

	/**
	 * The label list must hold at least one entry, because index 0 is read without a check. Each
	 * label's text becomes the field's parameter. No alignment is applied here, unlike the other
	 * create methods.
	 */
	public void createLabelsInColumnHeader(Label l) {
		List<Label> labels = l.list;

		TextField first = this.createField();
		first.setParameter(labels.get(0).getT());
		first.setX(labels.get(0).getX());
		first.setY(labels.get(0).getY());
		first.setHeight(labels.get(0).getH());
		first.setWidth(labels.get(0).getW());
		first.setPattern(labels.get(0).getPattern());
		first.setTextFieldType(labels.get(0).getFieldtype());
		first.setIsBlankWhenNull(labels.get(0).getIsBlankWhenNull());
		if (true == labels.get(0).isTopB())
			first.setTopBorder();
		if (true == labels.get(0).isRightB())
			first.setRightBorder();

		// The first field is added alone; every later field is then placed relative to the field
		// made just before it.
		this.addFieldInColumnHeader(first);

		TextField second;
		for (int i = 1; i < labels.size(); i++) {
			second = this.createField();
			second.setParameter(labels.get(i).getT());
			second.setX(labels.get(i).getX());
			second.setY(labels.get(i).getY());
			second.setHeight(labels.get(i).getH());
			second.setWidth(labels.get(i).getW());
			second.setPattern(labels.get(i).getPattern());
			second.setTextFieldType(labels.get(i).getFieldtype());
			second.setIsBlankWhenNull(labels.get(i).getIsBlankWhenNull());
			if (true == labels.get(i).isTopB())
				second.setTopBorder();
			if (true == labels.get(i).isRightB())
				second.setRightBorder();

			// A label marked isEx uses the extending overload, but the flag passed is true only
			// for the last label. With three labels, only the one at index 2 is stretched to the
			// column width; an isEx label in the middle keeps its own width.
			if (labels.get(i).isEx())
				// 带扩展
				addFieldInColumnHeader(first, second, i + 1 == labels.size());
			else
				// 不带扩展
				addFieldInColumnHeader(first, second);

			// The new field becomes the prior of the next one, so each field is chained to its
			// left neighbour.
			first = second;
		}
	}

	/**
	 * Same flow as the column-header version, but the label text is set as a field name together
	 * with its big-decimal flag. Alignment is also applied.
	 */
	public void createFieldInDetail(Label l) {
		List<Label> labels = l.list;

		TextField first = this.createField();
		first.setFieldName(labels.get(0).getT(),
				labels.get(0).isBigDecimalFormat());
		first.setX(labels.get(0).getX());
		first.setY(labels.get(0).getY());
		first.setHeight(labels.get(0).getH());
		first.setWidth(labels.get(0).getW());
		first.setPattern(labels.get(0).getPattern());
		first.setTextFieldType(labels.get(0).getFieldtype());
		first.setIsBlankWhenNull(labels.get(0).getIsBlankWhenNull());
		if (true == labels.get(0).isTopB())
			first.setTopBorder();

		if (true == labels.get(0).isRightB())
			first.setRightBorder();

		// An align value of 1 gives right alignment and 0 gives left; any other value keeps the
		// alignment copied from the prototype.
		if (1 == labels.get(0).getAlign())
			first.setRightAlign();

		if (0 == labels.get(0).getAlign())
			first.setLeftAlign();

		this.addFieldInDetail(first);

		TextField second;
		for (int i = 1; i < labels.size(); i++) {
			second = this.createField();
			second.setFieldName(labels.get(i).getT(), labels.get(i)
					.isBigDecimalFormat());
			second.setX(labels.get(i).getX());
			second.setY(labels.get(i).getY());
			second.setHeight(labels.get(i).getH());
			second.setWidth(labels.get(i).getW());
			second.setPattern(labels.get(i).getPattern());
			second.setTextFieldType(labels.get(i).getFieldtype());
			second.setIsBlankWhenNull(labels.get(i).getIsBlankWhenNull());
			if (true == labels.get(i).isTopB())
				second.setTopBorder();
			if (true == labels.get(i).isRightB())
				second.setRightBorder();
			if (1 == labels.get(i).getAlign())
				second.setRightAlign();

			if (0 == labels.get(i).getAlign())
				second.setLeftAlign();

			if (labels.get(i).isEx())
				// 带扩展
				this.addFieldInDetail(first, second, i + 1 == labels.size());
			else
				// 不带扩展
				this.addFieldInDetail(first, second);

			first = second;
		}
	}

	/**
	 * Builds title fields from labels, using each label's text as a parameter. The chaining and
	 * last-label extension work as in the column-header version.
	 */
	public void createFieldInTitle(Label l) {
		List<Label> labels = l.list;

		TextField first = this.createField();
		first.setParameter(labels.get(0).getT());
		first.setX(labels.get(0).getX());
		first.setY(labels.get(0).getY());
		first.setHeight(labels.get(0).getH());
		first.setWidth(labels.get(0).getW());
		first.setPattern(labels.get(0).getPattern());
		first.setTextFieldType(labels.get(0).getFieldtype());
		first.setIsBlankWhenNull(labels.get(0).getIsBlankWhenNull());
		if (1 == labels.get(0).getAlign())
			first.setRightAlign();
		if (0 == labels.get(0).getAlign())
			first.setLeftAlign();
		if (true == labels.get(0).isTopB())
			first.setTopBorder();
		if (true == labels.get(0).isRightB())
			first.setRightBorder();

		this.addFieldInTitle(first);

		TextField second;
		for (int i = 1; i < labels.size(); i++) {
			second = this.createField();
			second.setParameter(labels.get(i).getT());
			second.setX(labels.get(i).getX());
			second.setY(labels.get(i).getY());
			second.setHeight(labels.get(i).getH());
			second.setWidth(labels.get(i).getW());
			second.setPattern(labels.get(i).getPattern());
			second.setTextFieldType(labels.get(i).getFieldtype());
			second.setIsBlankWhenNull(labels.get(i).getIsBlankWhenNull());
			if (true == labels.get(i).isTopB())
				second.setTopBorder();
			if (true == labels.get(i).isRightB())
				second.setRightBorder();
			if (1 == labels.get(i).getAlign())
				second.setRightAlign();
			if (0 == labels.get(i).getAlign())
				second.setLeftAlign();
			if (labels.get(i).isEx())
				// 带扩展
				addFieldInTitle(first, second, i + 1 == labels.size());
			else
				// 不带扩展
				addFieldInTitle(first, second);

			first = second;
		}
	}

	/**
	 * Same as createFieldInTitle but for the summary band, going through addLabelInSummary.
	 */
	public void createLabelsInSummary(Label l) {
		List<Label> labels = l.list;

		TextField first = this.createField();
		first.setParameter(labels.get(0).getT());
		first.setX(labels.get(0).getX());
		first.setY(labels.get(0).getY());
		first.setHeight(labels.get(0).getH());
		first.setWidth(labels.get(0).getW());
		first.setPattern(labels.get(0).getPattern());
		first.setTextFieldType(labels.get(0).getFieldtype());
		first.setIsBlankWhenNull(labels.get(0).getIsBlankWhenNull());
		if (1 == labels.get(0).getAlign())
			first.setRightAlign();
		if (0 == labels.get(0).getAlign())
			first.setLeftAlign();
		if (true == labels.get(0).isTopB())
			first.setTopBorder();
		if (true == labels.get(0).isRightB())
			first.setRightBorder();

		this.addLabelInSummary(first);

		TextField second;
		for (int i = 1; i < labels.size(); i++) {
			second = this.createField();
			second.setParameter(labels.get(i).getT());
			second.setX(labels.get(i).getX());
			second.setY(labels.get(i).getY());
			second.setHeight(labels.get(i).getH());
			second.setWidth(labels.get(i).getW());
			second.setPattern(labels.get(i).getPattern());
			second.setTextFieldType(labels.get(i).getFieldtype());
			second.setIsBlankWhenNull(labels.get(i).getIsBlankWhenNull());
			if (1 == labels.get(i).getAlign())
				second.setRightAlign();
			if (0 == labels.get(i).getAlign())
				second.setLeftAlign();
			if (true == labels.get(i).isTopB())
				second.setTopBorder();
			if (true == labels.get(i).isRightB())
				second.setRightBorder();
			if (labels.get(i).isEx())
				// 带扩展
				addLabelInSummary(first, second, i + 1 == labels.size());
			else
				addLabelInSummary(first, second);

			first = second;
		}
	}

	/**
	 * Sets the width of text field 0 in both the page footer and the last page footer. Any
	 * exception is caught and printed. If the second call fails, the first change stays in place.
	 */
	public void setZhiBiaoWidth(int width) {
		try {
			root.getPageFooter().getBand().getTextField(0).setWidth(width);
			root.getLastPageFooter().getBand().getTextField(0).setWidth(width);
		} catch (Exception e) {
			System.out.println("error: setZhiBiaoWidth");
		}

	}

	public void setShenHeWidth(int width, int x) {
		try {
			// Field 1 in both footers gets the same x and width. The catch covers all four calls,
			// so a failure part way leaves the earlier ones applied.
			root.getPageFooter().getBand().getTextField(1).setX(x);
			root.getLastPageFooter().getBand().getTextField(1).setX(x);
			root.getPageFooter().getBand().getTextField(1).setWidth(width);
			root.getLastPageFooter().getBand().getTextField(1).setWidth(width);
		} catch (Exception e) {
			System.out.println("error: setShenHeWidth ");
		}
	}

	/**
	 * Places field 2 in both footers, then lets field 3 fill the rest of the column from field 2's
	 * right edge.
	 */
	public void setPageNumberWidth(int width, int x) {
		try {
			root.getPageFooter().getBand().getTextField(2).setX(x);
			root.getLastPageFooter().getBand().getTextField(2).setX(x);
			root.getPageFooter().getBand().getTextField(2).setWidth(width);
			root.getLastPageFooter().getBand().getTextField(2).setWidth(width);

			// Field 2's right edge is read from the last page footer and used for both footers.
			// For example, a column width of 555 with x 400 and width 100 gives field 3 an x of
			// 500 and a width of 55.
			int width_ = Integer.valueOf(root.getColumnWidth()).intValue();
			int x_ = root.getLastPageFooter().getBand().getTextField(2)
					.getWidth()
					+ root.getLastPageFooter().getBand().getTextField(2).getX();
			width_ = width_ - x_;
			root.getPageFooter().getBand().getTextField(3).setX(x_);
			root.getLastPageFooter().getBand().getTextField(3).setX(x_);
			root.getPageFooter().getBand().getTextField(3).setWidth(width_);
			root.getLastPageFooter().getBand().getTextField(3).setWidth(width_);
		} catch (Exception e) {
			System.out.println("error: setPageNumberWidth ");
		}
	}

	/**
	 * Title field 1 gets the given width, and field 2 starts at that width and takes the rest of
	 * the column. With a column width of 555 and a width of 300, field 2 sits at x 300 with width
	 * 255. Field 1's x is left unchanged.
	 */
	public void setFromToEndDateTextWidth(int width) {
		try {
			getRoot().getTitle().getBand().getTextField(1).setWidth(width);
			int w_ = Integer.valueOf(root.getColumnWidth()).intValue() - width;
			getRoot().getTitle().getBand().getTextField(2).setWidth(w_);
			getRoot().getTitle().getBand().getTextField(2).setX(width);
		} catch (Exception e) {
			System.out.println("error: setFromToEndDateTextWidth ");
		}
	}

	/**
	 * The name is passed straight to the root element's setName.
	 */
	public void setReportChineseName(String reportChineseName) {
		getRoot().setName(reportChineseName);
	}
}
