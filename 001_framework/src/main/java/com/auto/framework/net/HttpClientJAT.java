/*
 * Sends HTTP GET and POST requests for JMeter samplers and writes the outcome into a SampleResult.
 * The DefaultHttpClient paths read a case number from the result's sampler data and build the
 * query or form body from a parameter map. They give the calling thread's saved cookie store to
 * the client before executing and save the client's store afterwards. configSampleReult then
 * decodes the body and stores it prefixed with that case number. Exceptions inside the request
 * steps are recorded as a "Non HTTP response code" result rather than thrown.
 */
package com.auto.framework.net;

import com.auto.framework.logger.LoggerUtils;
import com.auto.framework.utils.JmeterUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerContext;
import org.apache.jmeter.samplers.SampleResult;

/**
 * @package : com.auto.framework.net
 * @description :
 * 		HTTP Client，处理request请求；
 */

public class HttpClientJAT {
	/**
	 * Shared by all threads; decodes response bodies, encodes form entities and GET query parts,
	 * and is set as each result's data encoding.
	 */
	private static String encoding="UTF-8";   
	/**
	 * One per thread (one per JMeter virtual user), so cookies from the last response are replayed on
	 * the next request of the same thread, whatever the client.
	 */
	private static ThreadLocal<CookieStore> cookieStore = new ThreadLocal<>();
	private static LoggerUtils pLogger = new LoggerUtils();
	/**
	 * Reads only the first Location header and does not check the status; a response without one
	 * yields an empty string, not null.
	 */
	public String getRedirectLocation(HttpResponse response) { 
    	Header locationHeader = response.getFirstHeader("Location");
        String sReturn;
        if (locationHeader == null) {
            // got a redirect response, but no location header
            sReturn = "";
        } else {
        	sReturn = locationHeader.getValue();
        }
        return sReturn;
    }
    
		
	/**
	 * Reads the entity to its end, so it must be the only reader of this response's body; the
	 * sampler data must already hold the case number, which prefixes both the response message and
	 * the data.
	 */
	public static SampleResult  configSampleReult(HttpResponse response,SampleResult sampleResult) throws Exception{
		
		String tcNo = sampleResult.getSamplerData();
		
		pLogger.info("Get TcNo: " + tcNo);
		
		sampleResult.setDataEncoding(encoding);    
		pLogger.info("set data encoding: " + encoding);
		sampleResult.setEncodingAndType("text/html; charset=" + encoding);
 	    sampleResult.setResponseCode(String.valueOf(response.getStatusLine().getStatusCode()));	
	    HttpEntity entity=response.getEntity();
	    String responseString=new String(EntityUtils.toByteArray(entity),encoding);
	    
	    String resp = null;
	    // Brackets turn a single JSON object into a one-element array, e.g. {"a":1} becomes
	    // [{"a":1}], before it goes through JmeterUtils; if that conversion throws, the bracketed
	    // raw text is stored instead.
	    responseString = "["+responseString+"]";
	    
	    pLogger.info("init responseString: " + responseString );
	    
	    try
	    {
	    	resp =JmeterUtils.jsonToString(JmeterUtils.getMaplistForJson(responseString)) ;
	    }
	    catch(Exception e)
	    {
	    	pLogger.info("init responseString error: " + responseString );
	    	resp = responseString;
	    }
	             
	    sampleResult.setResponseMessage(tcNo + resp);
 	    sampleResult.setResponseData(tcNo + resp,encoding);
 	    
 	    pLogger.info("set response message, tcNO: " + tcNo + ", response: " + resp);
 	    
	    return sampleResult;
		
	}
	public static SampleResult  sendGet(DefaultHttpClient client,String url,Map<String, String> headers,Map<String, String> params,String encoding,boolean isAbort,boolean isJson,SampleResult sampleResult) throws ClientProtocolException, IOException{	
	 
		HttpResponse response= null;
		
		String tcNo = sampleResult.getSamplerData();
		
		pLogger.info("Get TcNo: " + tcNo);
		
		try {
			
			// Keeps the last key the loop sees, so JSON mode expects exactly one parameter: with
			// several, the map's iteration order decides which is sent, and with none jsonKey
			// stays null.
			String jsonKey=null;
			for(String key:params.keySet()){
				jsonKey=key;
			}
			pLogger.info("the jsonKey : " + jsonKey);
			List<NameValuePair> nameValuePair=new ArrayList<>();
			// Example: params {jsonStr={"a":1}} in UTF-8 gives url?jsonStr=%7B%22a%22%3A1%7D.
			if (isJson){
				nameValuePair.add(new BasicNameValuePair(jsonKey, params.get(jsonKey)));
				// The value is URL-encoded here in the given encoding; the non-JSON branch encodes
				// in UTF-8.
				url=url+"?"+URLEncodedUtils.format(nameValuePair, encoding);
			}else{
				// Appends every pair as a query string, e.g. {a=1} gives url?a=1; an empty map
				// leaves the URL unchanged.
				String pa = assemblyParameterGet(params);
		         
		        url = url + pa;
			}
			pLogger.info("what's the url: " + url);
			HttpGet httpGet =new HttpGet(url);
			if (headers!=null){
				httpGet.setHeaders(assemblyHeader(headers));
			}
			pLogger.info("what's the headers: " + String.valueOf(headers));
			// A thread's first request finds nothing saved and runs with the client's own store;
			// later requests replay the store saved after the previous one.
			if (cookieStore.get() !=null){
				pLogger.info("what's the cookie: "+  cookieStore.get().getCookies().toString());
				client.setCookieStore(cookieStore.get());
			}
			response=client.execute(httpGet);
			cookieStore.set(client.getCookieStore());

			sampleResult = configSampleReult(response, sampleResult);
			// Aborting releases the connection, once configSampleReult has read the entity.
			if (isAbort){
				httpGet.abort();
			}
			sampleResult.setRequestHeaders(getRequestHeaders(httpGet));
			if (isJson){
				// In JSON mode the sampler data becomes the case number followed by the raw,
				// unencoded JSON value rather than the URL.
				sampleResult.setSamplerData(tcNo + params.get(jsonKey));
			}
			return sampleResult;
		} catch (Exception e) {
			e.printStackTrace();
			// A failure replaces any status already set, so the result never reads as a success.
			sampleResult.setResponseCode("Non HTTP response code: " + e.getClass().getName());
			sampleResult.setResponseMessage(tcNo + e.getMessage());
		}
		return sampleResult;
	}
	
	public static SampleResult  sendGet(DefaultHttpClient client,String url,Map<String, String> headers,Map<String, String> params,boolean isJson,SampleResult sampleResult) throws ClientProtocolException, IOException{
		return sendGet(client,url, headers, params, encoding, false,isJson,sampleResult);

	}

	/**
	 * Sends params as a single jsonStr query with the given client. The result holds the status
	 * text and the URI, not server output.
	 */
	@SuppressWarnings("deprecation")
	public static SampleResult  sendGet(HttpClient client,String url,Map<String, String> headers,String params,String encoding) throws ClientProtocolException, IOException{
		// A fresh result, so nothing from a caller's result, such as a case number, appears in it.
		SampleResult sampleResult=new SampleResult();
		// This HttpGet is never executed; it only turns the header map into Header objects, which
		// are copied onto the GetMethod that is.
		HttpGet httpGet=new HttpGet(url);
		try {
			HttpClientParams clientParams = client.getParams();
			clientParams.setHttpElementCharset(encoding);
			clientParams.setContentCharset(encoding);
			if (headers!=null){
				httpGet.setHeaders(assemblyHeader(headers));
			}
			GetMethod getMethod = new GetMethod(url);
			getMethod.setQueryString(new org.apache.commons.httpclient.NameValuePair[] { new org.apache.commons.httpclient.NameValuePair("jsonStr", params) });
			for (Header header : httpGet.getAllHeaders()) {
				getMethod.setRequestHeader(header.getName(), header.getValue());
			}
			client.executeMethod(getMethod);
			// Stores the status reason text, such as "OK", as the response code rather than the
			// numeric status.
			sampleResult.setResponseCode(getMethod.getStatusText());
			sampleResult.setResponseMessage(getMethod.getURI().toString());
			sampleResult.setResponseData(getMethod.getURI().toString());
		} catch (Exception e) {
			e.printStackTrace();
			sampleResult.setResponseCode("Non HTTP response code: " + e.getClass().getName());
			sampleResult.setResponseMessage(e.getMessage());
		}
		return sampleResult;
	}
	
	/**
	 * Posts the parameters as a URL-encoded form after assemblyParameter rewrites marker values;
	 * unlike sendGet, the thread's cookies are also written into the result's request headers.
	 */
	@SuppressWarnings("deprecation")
	public static SampleResult sendPost(DefaultHttpClient client,String url,Map<String, String> headers, Map<String, String> params, SampleResult sampleResult) throws Exception{
		
		String formatUrl = JmeterUtils.formatURL(url);
		
		pLogger.info("format URL，URL(SRC):" + url + ", URL(Format):" + formatUrl);
		
		HttpPost post =new HttpPost(formatUrl);
   	 	HttpResponse response = null;
   	 	
		String postString = "";
		String tcNo = sampleResult.getSamplerData();
		pLogger.info("TcNO: " + tcNo);
		
		// Called outside the try block, so an exception while rewriting parameters reaches the
		// caller instead of being recorded in the result.
		Map<String, String> assembledParams = assemblyParameter(params);
   	 	
 		try {
 			
   	 		List<NameValuePair> list=new ArrayList<>();
			for (String temp:assembledParams.keySet()) {
				list.add(new BasicNameValuePair(temp, assembledParams.get(temp)));
				// Only for logging and sampler data: pairs are joined unencoded with a trailing
				// '&', e.g. a=1&b=2&; the body actually sent is the encoded form entity.
				postString += temp + "=" +  assembledParams.get(temp) + "&"; 
			}
			pLogger.info("what's the post String: " + postString);
			post.setEntity(new UrlEncodedFormEntity(list,encoding));
			
			// With no store saved yet on this thread, the request-headers field gets a placeholder
			// instead of the cookie list.
			if (cookieStore.get() !=null){
				client.setCookieStore(cookieStore.get());
				pLogger.info("what's the cookie: "+  cookieStore.get().getCookies().toString());
				sampleResult.setRequestHeaders(cookieStore.get().getCookies().toString());
			}
			else
			{
				pLogger.err("Request header is null.");
				sampleResult.setRequestHeaders("\r\n Request Header is Null!");
			}
			
			sampleResult.setSamplerData(tcNo + postString + "\r\n" + "\r\n ******[Request Headers As Below]****** \r\n" + sampleResult.getResponseHeaders());
			
			pLogger.dump("Sampler Data: " + tcNo + postString + "\r\n" + "\r\n ******[Request Headers As Below]****** \r\n" + sampleResult.getResponseHeaders());
 			 
			response=client.execute(post);
             
			cookieStore.set(client.getCookieStore());

			// Set again with the same value inside configSampleReult; the status line and headers
			// are captured before the body is read.
			sampleResult.setResponseCode(String.valueOf(response.getStatusLine().getStatusCode()));
			sampleResult.setResponseHeaders(getResponseHeaders(response));
			
		    sampleResult = configSampleReult(response, sampleResult);

		} catch (Exception e) {
			pLogger.err("exception here.");
			sampleResult.setSamplerData(tcNo + postString + "\r\n" + e.getMessage());
			sampleResult.setResponseCode("Non HTTP response code: " + e.getClass().getName());
			e.printStackTrace();
		}
		
		return sampleResult;
	}
	
   /**
    * Lists each header as "Name: value" on its own line, skipping any header named Cookie in any
    * letter case, so the thread's cookie values stay out of the result.
    */
   private static String getRequestHeaders(HttpRequest method){  
	StringBuilder hdrs = new StringBuilder(100);  
	Header[] requestHeaders = method.getAllHeaders();  
    	for (int i=0; i<requestHeaders.length;i++)  
     	{  
     		 if (!"Cookie".equalsIgnoreCase(requestHeaders[i].getName()))  
      		{  
      			hdrs.append(requestHeaders[i].getName());  
      			hdrs.append(": ");  
      			hdrs.append(requestHeaders[i].getValue());  
      			hdrs.append("\n");  
    	   }  
    	}  
    	System.out.println("Header is " + hdrs.toString());  
        pLogger.info("Header is " + hdrs.toString());
      return hdrs.toString();  
   }  
   
  /**
   * Starts with the status line, e.g. "HTTP/1.1 200 OK", then one "Name: value" line per header.
   */
  private static String getResponseHeaders(HttpResponse response){  
	  StringBuilder headerBuf = new StringBuilder();  
	  
      Header[] rh = response.getAllHeaders();  
      
      headerBuf.append(response.getStatusLine());  
      headerBuf.append("\n");  
      
      for (int i=0; i<rh.length;i++)  
      {  
    	  headerBuf.append(rh[i].getName());  
    	  headerBuf.append(": ");  
    	  headerBuf.append(rh[i].getValue());  
    	  headerBuf.append("\n");  
      }  
      
      
      
      pLogger.info("Header is " + headerBuf.toString());
      
      return headerBuf.toString();  
  }  
	
	public SampleResult sendPost(HttpClient client, String host,
			Map<String, String> jsonHeader, Map<String, String> params) {

		return null;
	}
	
	/**
	 * Sized to the map and filled in its iteration order; a null map throws, which is why callers
	 * check for null first.
	 */
	public static Header[] assemblyHeader(Map<String, String> headers){
		
		BasicHeader[] headers1=new BasicHeader[headers.size()];   
		 int i=0;
		for (String key:headers.keySet()){
			headers1[i]=new BasicHeader(key, headers.get(key));
			i++;
		}
		return headers1;
	}
	
	public static String assemblyHeader2(String[] headers){
		 
		String result = null;
		
		  for (String str : headers) {
	        	result = (result == null ? "" : result) + str;
	        	System.out.println("Headers key =" + str);
	        	pLogger.info("Headers key =" + str);
	        }
			
		return result;
	}
	 /*
     * 将带Cookie的Header转成String型式的 Cookie
     */
    public static String assemblyHeader1(Header[] headers){
    	String result = null;
    	for (Header header: headers){ 
    		result = (result == null ? "" : result) + (header.getName()) + "=" + (header.getValue()) + ";";
    	}
			
		return result;
    }
    
	/*
	 * 将Cookie列表拼接成 name=value 形式的字符串，以;分隔
	 */
    public static String assemblyCookie(List<Cookie> cookies) {
		StringBuffer sbu = new StringBuffer();

		for (Cookie cookie : cookies) {
			sbu.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
		}

		// Drops the trailing ';', so cookies sid=a and t=b give "sid=a;t=b"; an empty list gives
		// "".
		if (sbu.length() > 0) {
			sbu.deleteCharAt(sbu.length() - 1);
		}
		
		pLogger.info("assembly cookie: " + sbu.toString());
		
		return sbu.toString();
	}
	
	/**
	 * Builds a new map; keys host, param_path, api_name, SampleResult and responseCode, in any
	 * case, are left out, and because the checks run in order, an orderId value never reaches the
	 * MD5 or date branches.
	 */
	public static Map<String, String> assemblyParameter(Map<String, String> parameters) throws Exception {
	
		Map<String, String> retMap = new HashMap<>();
		
		for (String key : parameters.keySet()){
			if(key.equalsIgnoreCase("host") || key.equalsIgnoreCase("param_path") || key.equalsIgnoreCase("api_name")
				|| key.equalsIgnoreCase("SampleResult") || key.equalsIgnoreCase("responseCode"))
			{
				continue;
			}
			else if (key.equalsIgnoreCase("orderId"))
			{
				// A value containing randomNumber is replaced by JmeterUtils.getOrderId(); other
				// values pass through unchanged.
				String temp = parameters.get(key);
				if(temp.contains("randomNumber") || temp.equalsIgnoreCase("randomNumber"))
				{
					retMap.put(key, JmeterUtils.getOrderId());
					System.out.println("Order ID is random number generate by automation scripts~~~~"+key+ "=" +JmeterUtils.getOrderId());
				}else{
					retMap.put(key, temp);
				}
			}
			else if(parameters.get(key).contains("encrpytMd5_32:"))
			{
				// The whole value, marker text included, is passed to MD5Encode.
				retMap.put(key, JmeterUtils.MD5Encode(parameters.get(key)));
			}
			else if (parameters.get(key).contains("getDateTime(")){
				
				// Takes the text between the first "getDateTime(" and the next ")", e.g.
				// "getDateTime(yyyyMMdd)" passes "yyyyMMdd" to JmeterUtils.getDateTime; text
				// around the call is dropped.
				String param = parameters.get(key).split("getDateTime\\(")[1].split("\\)")[0];
				retMap.put(key, JmeterUtils.getDateTime(param));
			}
			else{
				retMap.put(key, parameters.get(key));
			}
		}
		return retMap;
	}

	/**
	 * Example: {a=1, b="x y"} gives "?a=1&b=x+y", since URLEncoder encodes a space as '+'; pair
	 * order follows the map's iteration.
	 */
	public static String assemblyParameterGet(Map<String, String> parameters){
		String para = "?";
		for (String key : parameters.keySet()) {
			para = para + URLEncoder.encode(key, Charset.forName(encoding)) + "=" + URLEncoder.encode(String.valueOf(parameters.get(key)), Charset.forName(encoding)) + "&";
		}
		// Cuts the last character, the trailing '&', or for an empty map the lone '?', so an empty
		// map yields "".
		return para.substring(0, para.length() - 1);
	}
	
	public static Map<String,String> defaultPostHeader(){
		Map<String ,String> headers=new HashMap<>();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		headers.put("Accept-Language", "zh-CN");
		
		return headers;
		
	}
	
	/**
	 * sessionId is parsed as a JSON object whose entries all go into the Cookie header, e.g.
	 * {"sid":"a","u":"b"} gives "sid=a; u=b" in map order; a null or empty sessionId leaves the
	 * Cookie header out.
	 */
	public static Map<String,String> jsonHeader(String sessionId) throws Exception{
		Map<String ,String> headers=new HashMap<>();
		Map<String,Object> sessionMap=new HashMap<>();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		headers.put("Accept-Language", "zh-CN");
		if (sessionId!=null&&!sessionId.equalsIgnoreCase("")){
			sessionMap=JmeterUtils.getMapForJson(sessionId);
			for (String key:sessionMap.keySet()){
				// Every session entry goes into the one Cookie header, separated by "; ".
				headers.merge("Cookie", key+"="+sessionMap.get(key).toString(), (a, b) -> a + "; " + b);
			}
			return headers;
		}
		return headers;
	}
	/*
	 * @description：
	 * 	参数在接口用例逻辑中处理，此处返回 null
	 */
	public static Map<String, String> assemblyParameter(
			JavaSamplerContext context) throws Exception {
		return null;
	}	

	public static String getResponseContent(HttpEntity responseEntity,
			String encoding) throws Exception {

		// Decodes with the encoding argument, not the class field.
		byte[] b=EntityUtils.toByteArray(responseEntity);
		return new String(b, encoding);
	}	
	
}
