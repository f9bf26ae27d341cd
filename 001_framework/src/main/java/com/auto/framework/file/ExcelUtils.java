/*
 * Creates and extends .xls workbooks under the framework data folder. A caller sets the file name,
 * sheet name and subfolder, then calls init. init fixes the full file path, makes the needed
 * folders and, when the file is absent, creates it through JXL with an optional title row. write
 * then appends one row with POI and rewrites the whole file, while fileRead returns every cell of
 * the first sheet through JXL. The path is held in an instance field, so init must run before
 * write or fileRead.
 */
package com.auto.framework.file;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.logger.LoggerUtils;
import com.auto.framework.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ExcelUtils {
	
	LoggerUtils pLogger = new LoggerUtils();
	
	private String FILE_NAME    ="" ;
	private String _SUB_DIR_NAME="" ;
	private String RUNNING_DIR  ="" ;
	private String FILE_SHEET_NAME ="" ;
	private HSSFWorkbook wb;
	
	/**
	 * Full workbook path; it stays empty until init sets it, and every file operation uses it.
	 */
	private String PUBLIC_EXCEL_FILE_FULL_NAME= ""  ;
		

	public void setExcelName(String fileName) {
		
		FILE_NAME = fileName ;
		
	}
	
	public void setSheetName(String name) {
		
		FILE_SHEET_NAME = name ;
		
	}
	
	public void setSubDataDirName(String _dirName) {
		
		_SUB_DIR_NAME = _dirName ;
		
	}

	/*
	 * 初始化目录
	 * 初始化文件
	 * 写入 fileTitle
	 */
	public void init(String[] title) throws WriteException, IOException{
		
		// Set here because initRnningDir reads it, so that call creates the Data folder under the
		// base dir.
		RUNNING_DIR = CfgInfo.__DATA_DIR_NAME__ ;
		
		// The base dir must exist before its Data child, since File.mkdir creates only the last
		// level of a path.
		this.initBaseDir();
		this.initRnningDir();
		
		if(StringUtils.isNull(RUNNING_DIR)){
			
		    PUBLIC_EXCEL_FILE_FULL_NAME 
		    = CfgInfo.getDataFullPath() 
		    + "/" 
		    + this.FILE_NAME 
		    + CfgInfo.__FILE_SUFFIX_EXCEL2003__;
		    
		}else{
			
		    // Example: with name test_file_name2 and subfolder socialOrg this gives the data path
		    // plus /socialOrg/test_file_name2.xls.
		    PUBLIC_EXCEL_FILE_FULL_NAME 
		    = CfgInfo.getDataFullPath() 
		    + "/" 
		    + this._SUB_DIR_NAME
		    + "/" 
		    + this.FILE_NAME 
		    + CfgInfo.__FILE_SUFFIX_EXCEL2003__;
			
		    // A single mkdir is enough here because the Data folder was created just above.
		    this.initUserDir(CfgInfo.getDataFullPath() + "/" + this._SUB_DIR_NAME);
		    
		}
		    
	    System.out.println(PUBLIC_EXCEL_FILE_FULL_NAME);
	    
		// An existing file is left untouched, so a title passed on a later run has no effect; an
		// empty title array takes the no-title branch instead.
		if (!FileUtils.isFileExist(PUBLIC_EXCEL_FILE_FULL_NAME)) {
			if (title.length > 0){
				this.fileCreate(title);
			}
			else{
				this.fileCreate();
			}	
		}
		
	}
	
	/*
	 * 初始化文件夹
	 * @param String  	_dir 路径名字
	 * @return boolean  	TRUE（创建文件夹了）。FALSE（已经存在了，不需要创建）
	 */
	public boolean initUserDir(String _dir) {
		
		// The result reflects only whether the path existed beforehand, not what mkdir returned.
		File file = new File(_dir);
		
		if (!file.exists()) {
		
			file.mkdir();
			
			return true;
			
		}
		return false;
	}
	
	/*
	 * 初始化基础文件夹
	 * return boolean  	TRUE（创建文件夹了）。FALSE（已经存在了，不需要创建）
	 */
	public boolean initBaseDir(){
		
		File file = new File(CfgInfo.getDataBaseDir());
		
		if (!file.exists()) {
		
			file.mkdir();
			
			return true;
			
		}
		
		return false;
		
	}
	
	
	/*
	 * 初始化Running 文件夹
	 */
	public boolean initRnningDir(){
		
		File file = new File(CfgInfo.getDataBaseDir() + "/" + this.RUNNING_DIR);
		
		if (!file.exists()) {
		
			file.mkdir();
			
			return true;
			
		}
		
		return false;
		
	}
	
	/*
	 * 初始化文件
	 */
	public void fileCreate() throws IOException, WriteException {
		
        // createWorkbook overwrites any file at this path; init calls this only when the file is
        // absent.
        WritableWorkbook book = Workbook.createWorkbook(new File(PUBLIC_EXCEL_FILE_FULL_NAME));
        WritableSheet sheet = book.createSheet(this.FILE_SHEET_NAME, 0);
        pLogger.info("file:" + PUBLIC_EXCEL_FILE_FULL_NAME + ", sheetName: " + this.FILE_SHEET_NAME);

        Label label = new Label(0, 0, null);
        sheet.addCell(label);
        
        // Nothing reaches disk until write, and close must follow to release the file.
        book.write();
        book.close();
       
    }

	/*
	 * 初始化文件
	 * 
	 * @param	String[] 行标题
	 */
	public void fileCreate(String[] fileTitle) throws IOException, WriteException {
		
        WritableWorkbook book = Workbook.createWorkbook(new File(PUBLIC_EXCEL_FILE_FULL_NAME));
        pLogger.info("init file name:" + PUBLIC_EXCEL_FILE_FULL_NAME + ", init sheetName: " + this.FILE_SHEET_NAME);
        WritableSheet sheet = book.createSheet(this.FILE_SHEET_NAME, 0);

        // Titles go into row 0, one per column starting at column 0, in array order.
        for (int i = 0; i < fileTitle.length; i++) {
            Label label = new Label(i, 0, fileTitle[i]);
            sheet.addCell(label);
        }
        
        pLogger.info("file:" + PUBLIC_EXCEL_FILE_FULL_NAME + ", init Title: " + StringUtils.strJoin(fileTitle, ","));
        
        book.write();
        book.close();
    }
	
	/**
	 * 使用 POI 在第一个 sheet 的最后一行之后追加一行，从 index 列开始写入
	 */
	public void write(String[] str, int index) throws IOException {
       
		pLogger.info("file:" + PUBLIC_EXCEL_FILE_FULL_NAME + ", write oneLine: " + StringUtils.strJoin(str, ","));
		
		FileInputStream fs;
		fs=new FileInputStream(PUBLIC_EXCEL_FILE_FULL_NAME);
		
		POIFSFileSystem ps = new POIFSFileSystem(fs);
		// Kept in the wb field, which each call replaces with a freshly read workbook.
		wb = new HSSFWorkbook(ps);
		HSSFSheet sheet = wb.getSheetAt(0); 
		// Row 0 is read only to print its cell count on the next line.
		HSSFRow rowT = sheet.getRow(0) ;
		
		System.out.println(sheet.getLastRowNum() + " " + rowT.getLastCellNum());  // print last row number and last column number
		
		// The new row goes directly after the last used row.
		HSSFRow row = sheet.createRow(sheet.getLastRowNum() + 1);

		for(int i = 0; i < str.length ; i++ ){
        
			// Example: with index 2 and three values, the cells land in columns 2, 3 and 4 of the
			// new row.
			row.createCell(index + i).setCellValue(str[i]);
			
		}

		// The workbook is written to memory first; only then is the file truncated and rewritten, so
		// a failure before that point leaves the file as it was.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    wb.write(bytes);
		try (FileOutputStream out = new FileOutputStream(PUBLIC_EXCEL_FILE_FULL_NAME)) {
			bytes.writeTo(out);
		}

	}

	
	/**
	 * 读取第一个 sheet 中所有单元格的内容（按行顺序）
	 */
	public ArrayList<String> fileRead() {
		
		ArrayList<String> alist = new ArrayList<String>() ;
		
		try {
			
	        File file = new File(PUBLIC_EXCEL_FILE_FULL_NAME);

	        // JXL reads the same file that POI rewrites; getRows and getColumns give the used
	        // extent of the sheet.
	        Workbook book = Workbook.getWorkbook(file);
	        Sheet sheet = book.getSheet(0);

	        int rows = sheet.getRows();
	        int columns = sheet.getColumns();
	        
	        int i = 0 ;
	        int j = 0 ;
	        
	        // Cells are added row by row, left to right, so a 3-row, 4-column sheet yields 12
	        // strings, with the second row starting at list index 4.
	        for(j = 0 ; j < rows ; j++){
	        			        	
	        	for ( i = 0; i < columns; i++) {
	        		
	        		Cell cell = sheet.getCell(i, j);
	        		
	        		alist.add(cell.getContents());
	        		
	        	}
	           
	        }
		
		} catch (BiffException e) {
			
			e.printStackTrace();
			
		} catch (IOException e) {
			
			e.printStackTrace();
			
		}

		return alist ;
	}
	
	
	/**
	 * Sample run: creates socialOrg/test_file_name2.xls under the data path with a four-column
	 * title row if it is absent, then appends one data row starting at column 0.
	 */
	public static void main(String[] args) throws WriteException, IOException {
		
		String[] title = {"dkfkd","fjkdj","fjkdjf","jkdjfk"};
		String[] dataa = {"111111","2222222","3333333333","444444444"};
		
		ExcelUtils pExcel = new ExcelUtils();
		
		pExcel.setExcelName("test_file_name2") ;
		pExcel.setSheetName("sheet_name1");
		pExcel.setSubDataDirName("socialOrg"); 
		pExcel.init(title);
		pExcel.write(dataa, 0);
		
	}
}
