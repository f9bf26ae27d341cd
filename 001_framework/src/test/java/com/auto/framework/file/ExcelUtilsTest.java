/*
 * Writes rows through ExcelUtils into a new .xls file for each test, named with System.nanoTime so
 * runs do not share a file. The rows are read back either through fileRead or straight through
 * Apache POI.
 */
package com.auto.framework.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.auto.framework.cfg.CfgInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ExcelUtilsTest {

	/**
	 * Every workbook gets sheet sheet1 in the unit data subfolder and the title row a, b, c.
	 */
	private static ExcelUtils excel(String name) throws Exception {
		ExcelUtils excel = new ExcelUtils();
		excel.setExcelName(name);
		excel.setSheetName("sheet1");
		excel.setSubDataDirName("unit");
		excel.init(new String[] {"a", "b", "c"});
		return excel;
	}

	@Test
	public void titleAndRowsComeBackRowByRow() throws Exception {
		ExcelUtils excel = excel("excel_" + System.nanoTime());
		excel.write(new String[] {"1", "2", "3"}, 0);
		// The second argument is the first column, so the cells before it read back as empty
		// strings.
		excel.write(new String[] {"x"}, 2);

		List<String> cells = Arrays.asList("a", "b", "c", "1", "2", "3", "", "", "x");
		assertEquals(cells, excel.fileRead());

		// a row that cannot be built leaves the file as it was
		try {
			excel.write(new String[] {"y"}, 300);
			// An .xls row holds at most 256 columns, so column 300 must be refused.
			fail("column 300 is past the .xls format");
		} catch (IllegalArgumentException expected) {
		}
		assertEquals(cells, excel.fileRead());
	}

	@Test
	public void rowsGoOnPast32767() throws Exception {
		String name = "excel_" + System.nanoTime();
		ExcelUtils excel = excel(name);
		String path = CfgInfo.getDataFullPath() + "/unit/" + name + CfgInfo.__FILE_SUFFIX_EXCEL2003__;
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(path))) {
			// Filling rows 1 to 32767 directly leaves the next free row at 32768, past the range
			// of a short.
			for (int i = 1; i <= Short.MAX_VALUE; i++) {
				wb.getSheetAt(0).createRow(i).createCell(0).setCellValue(i);
			}
			try (FileOutputStream out = new FileOutputStream(path)) {
				wb.write(out);
			}
		}
		excel.write(new String[] {"last"}, 0);

		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(path))) {
			HSSFSheet sheet = wb.getSheetAt(0);
			assertEquals(Short.MAX_VALUE + 1, sheet.getLastRowNum());
			assertEquals("last", sheet.getRow(Short.MAX_VALUE + 1).getCell(0).getStringCellValue());
		}
	}
}
