/*
 * Embedded report item written as a "subreport" element carrying an isUsingCache attribute and
 * three child elements: the report element, the data source expression and the subreport
 * expression. The three parts are loaded separately, each from the child element a caller passes
 * in, while isUsingCache is reached here only through its accessors.
 */
package zyw.report.element.tags;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Subreport{

	private String isUsingCache;
	/**
	 * The parts start as fresh objects, so a default-built subreport can be filled part by part
	 * through the load methods.
	 */
	private ReportElement reportElement=new ReportElement();
	private DataSourceExpression dataSourceExpression=new DataSourceExpression();
	private SubreportExpression subreportExpression=new SubreportExpression();

	public Subreport()
	{
	}

	public Subreport(String isUsingCache,ReportElement reportElement,DataSourceExpression dataSourceExpression,SubreportExpression subreportExpression)
	{
		this.isUsingCache=isUsingCache;
		this.reportElement=reportElement;
		this.dataSourceExpression=dataSourceExpression;
		this.subreportExpression=subreportExpression;
	}

	public DataSourceExpression getDataSourceExpression()
	{
		return dataSourceExpression;
	}

	public void setDataSourceExpression(DataSourceExpression dataSourceExpression)
	{
		this.dataSourceExpression=dataSourceExpression;
	}

	public String getIsUsingCache()
	{
		return isUsingCache;
	}

	public void setIsUsingCache(String isUsingCache)
	{
		this.isUsingCache=isUsingCache;
	}

	public ReportElement getReportElement()
	{
		return reportElement;
	}

	public void setReportElement(ReportElement reportElement)
	{
		this.reportElement=reportElement;
	}

	public SubreportExpression getSubreportExpression()
	{
		return subreportExpression;
	}

	public void setSubreportExpression(SubreportExpression subreportExpression)
	{
		this.subreportExpression=subreportExpression;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("subreport");
		child.setAttribute("isUsingCache",isUsingCache);
		reportElement.save(child,doc);
		dataSourceExpression.save(child,doc);
		// The subreport expression's save wraps its value in double quotes, which its load strips
		// again.
		subreportExpression.save(child,doc);
		parent.appendChild(child);
	}

	public void loadReportElement(Element reportElementElem)
	{
		reportElement.load(reportElementElem);
	}

	public void loadDataSourceExpression(Element dataSourceExpressionElem)
	{
		dataSourceExpression.load(dataSourceExpressionElem);
	}

	public void loadSubreportExpression(Element subreportExpressionElem)
	{
		subreportExpression.load(subreportExpressionElem);
	}
}
