package com.auto.framework.file;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ExcelUtilsTest {

	@Test
	public void titleAndRowsComeBackRowByRow() throws Exception {
		ExcelUtils excel = new ExcelUtils();
		excel.setExcelName("excel_" + System.nanoTime());
		excel.setSheetName("sheet1");
		excel.setSubDataDirName("unit");
		excel.init(new String[] {"a", "b", "c"});
		excel.write(new String[] {"1", "2", "3"}, 0);
		excel.write(new String[] {"x"}, 2);

		assertEquals(Arrays.asList("a", "b", "c", "1", "2", "3", "", "", "x"), excel.fileRead());
	}
}
