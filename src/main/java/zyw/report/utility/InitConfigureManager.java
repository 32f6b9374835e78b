/*
 * Loads report template paths and a save path from the jsreportconfig.properties classpath
 * resource into public fields; callers must run readInitParameters before reading them, otherwise
 * they still hold empty strings.
 */
package zyw.report.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 将jsreportconfig.properties属性文件中的参数遍历到本对象的参数中
 */
public class InitConfigureManager {
	 public String commonreport_template="";
	 public String mastersubreport_template="";
	 public String reportsavepath="";
	    
	    public void readInitParameters()
	    {
	    	
	    	  Properties m_oProperties = new Properties();  //创建属性对象 
	    	  // A missing resource gives a null stream, and Properties.load then throws
	    	  // NullPointerException, which escapes because only IOException is caught.
	    	  try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("jsreportconfig.properties")) {
		    	       m_oProperties.load(in); //加载系统属性文件
		    	      } catch (IOException e) {
		    	    	  System.out.println("error:    "+"error in InitconfigManager");
		    	            e.printStackTrace();
		    	      }
                    // After a caught IOException or a missing key, getProperty returns null, so a
                    // field can end up null rather than empty.
                    commonreport_template=m_oProperties.getProperty("commonreport_template");//将jsreportconfig.properties属性文件中的参数遍历到本对象的参数中，方便外部调用。
                    mastersubreport_template=m_oProperties.getProperty("mastersubreport_template");
                    reportsavepath=m_oProperties.getProperty("reportsavepath");
	    }
	    
	    public static void main(String[] args) throws IOException{  //测试一下效果
	    	InitConfigureManager config =new InitConfigureManager();
	    	config.readInitParameters();
	    	System.out.println(config.commonreport_template);
	    	System.out.println(config.mastersubreport_template);
	    }

}
