/*
 * Gives access to a prebuilt SQLite database shipped as the asset functions.db3. CopyDB copies the
 * asset into the app's database folder, and SQLiteOpenHelper opens that same file by name.
 * onCreate and onUpgrade do nothing, so the tables come from the copied file and CopyDB has to run
 * before the first query. Each method opens the database, runs one statement, maps rows into
 * FunctionInfo, InputInfo, OutputInfo or ProductInfo objects and, without errors, closes it again.
 * SQLite errors are printed and turned into null, an empty string or list, or false.
 */
package com.mivabex.mudsheet.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivabex.mudsheet.ProductInfo;
import com.mivabex.unit.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * With onUpgrade empty, raising this version changes no table.
	 */
	static int dbVersion = 1;
	
	/**
	 * CopyDB writes to this path, while the constructor opens DB_NAME through SQLiteOpenHelper.
	 * Both must refer to the same file, so CopyDB takes the folder from the context.
	 */
	private static String  DB_PATH="/data/data/com.mivabex.mudsheet/databases/"; 
	/**
	 * Serves as both the asset name and the database file name, so the copy and the helper meet in
	 * one file.
	 */
	private static String  DB_NAME="functions.db3"; 

	private final Context mContext; 
	
	/**
	 * Opens nothing yet; the file is opened on the first getReadableDatabase call.
	 */
	public DatabaseHelper(Context context) { 
		super(context, DB_NAME, null, dbVersion); 
		this.mContext=context; 
	} 
	
	/**
	 * Empty because the tables arrive with the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	//copy data to /data/data.../databases/dbName.db3 file
	public static void CopyDB(Context context){
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		File dbFile = new File(DB_PATH+DB_NAME); 
		// An existing file is never replaced, so a newer asset never reaches a device that has a
		// copy. If the helper created an empty database first, the asset is never copied at all.
		if(dbFile.exists())
			return;  		
		
		File destDir = new File(DB_PATH);  
		   // mkdir also returns false when the folder already exists, and the copy goes ahead
		   // either way.
		   if(destDir.mkdir()) { 
				System.out.println("创建成功"); 
				} else { 
				System.out.println("创建失败"); 
				} 
		// Try-with-resources closes both streams even when the copy fails part way.
		try (InputStream is = context.getAssets().open(DB_NAME);
			FileOutputStream fos = new FileOutputStream(DB_PATH+DB_NAME))
	  	{
			byte[] buffer = new byte[1024]; 
			int c;
				while((c = is.read(buffer)) > 0) { 
				fos.write(buffer,0,c); 
			} 
			fos.flush(); 
		} 
		catch (IOException e) 
		{ 
			// Errors are only logged, and the caller gets no signal that the copy failed. A
			// partly written file is removed, so the next call copies again.
			e.printStackTrace(); 
			dbFile.delete();
		} 
	}

	/*
	 * 根据ID取获得函数的详细信息
	 */
	public FunctionInfo getFunctionInfoById(int id) {
		// Returns null when the database cannot be opened or no row has this F_ID. Columns are
		// read by their position in the SELECT, so the column list and the cursor indices must
		// change together.
		FunctionInfo fi = null;

		SQLiteDatabase db;

		try {
			db = this.getReadableDatabase();
		} catch (SQLiteException e) {
			return fi;
		}

		String sql = "SELECT F_ID,F_Group,F_Function,F_Type,F_CallName,F_IllustrationText,F_IllustrationText_User,F_IllustrationPic,F_isVisible,F_Function_ID,F_Function_Sort FROM functions WHERE F_ID=?";
		String args[] = { String.valueOf(id) };
		try {
			Cursor cursor = db.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				fi = new FunctionInfo();
				fi.F_ID = cursor.getInt(0);
				fi.F_Group = cursor.getString(1);
				fi.F_Function = cursor.getString(2);
				fi.F_Type = cursor.getString(3);
				fi.F_CallName = cursor.getString(4);
				fi.F_IllustrationText = cursor.getString(5);
				fi.F_IllustrationText_User = cursor.getString(6);
				fi.F_IllustrationPic = cursor.getString(7);
				fi.F_isVisible = cursor.getInt(8);
				fi.F_Function_ID = cursor.getString(9);
				fi.F_Function_Sort = cursor.getString(10);
			}

			cursor.close();

			db.close();

		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return fi;
	}

	/*
	 * 保存函数的详细信息
	 */
	public Boolean SaveFunctionInfo(int functionId, String txt) {

		// getReadableDatabase returns a writable database when it can, which this update relies
		// on. True means the statement ran, not that a row with this F_ID existed.
		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();

			String sql = "update functions set F_IllustrationText_User=? where F_ID=?";

			db.execSQL(sql, new Object[] { txt, functionId });

			db.close();

			return true;

		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * @param key
	 * @param val
	 * @return true if the setting was saved
	 */
	public Boolean saveConfig(String key, String val) {

		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();

			// Only an existing setting row changes; an unknown key adds no row and still returns
			// true.
			String sql = "update setting set val=? where id=?";

			db.execSQL(sql, new Object[] { val, key });

			db.close();

			return true;

		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns "" if the database cannot be opened, an SQLite error occurs or no row matches, and
	 * null if the stored val is NULL.
	 */
	public String getConfig(String id) {
		String res = "";

		SQLiteDatabase db;

		try {
			db = this.getReadableDatabase();
		} catch (SQLiteException e) {
			e.printStackTrace();
			return res;
		}
		
		String sql = "SELECT id,val FROM setting WHERE id=?";
		String args[] = { String.valueOf(id) };
		try {
			Cursor cursor = db.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				res = cursor.getString(1);
			}

			cursor.close();

			db.close();

		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		
		return res;
	}

	/**
	 * The caller gets no success flag; errors are only printed.
	 */
	public void SaveInputInfo(int id, String Value) {
		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();

			String sql = "update func_input set F_UserVal=? where F_ID=?";

			db.execSQL(sql, new Object[] { Value, id });

			db.close();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

	}

	/*
	 * 读取所有可用的函数
	 */
	public List<FunctionInfo> getFunctions() {

		// Rows are mapped as in getFunctionInfoById. A failure while reading leaves the list empty
		// or partly filled.
		List<FunctionInfo> functions = new ArrayList<FunctionInfo>();

		SQLiteDatabase db;

		try {
			db = this.getReadableDatabase();
		} catch (SQLiteException e) {
			return functions;
		}

		String sql = "SELECT F_ID,F_Group,F_Function,F_Type,F_CallName,F_IllustrationText,F_IllustrationText_User,F_IllustrationPic,F_isVisible,F_Function_ID,F_Function_Sort FROM functions ORDER BY F_ID";
		String args[] = {};
		try {
			Cursor cursor = db.rawQuery(sql, args);
			// moveToFirst guards the do-while, so an empty table gives an empty list rather than a
			// read past the end.
			if (cursor.moveToFirst()) {
				do {
					FunctionInfo fi = new FunctionInfo();
					fi.F_ID = cursor.getInt(0);
					fi.F_Group = cursor.getString(1);
					fi.F_Function = cursor.getString(2);
					fi.F_Type = cursor.getString(3);
					fi.F_CallName = cursor.getString(4);
					fi.F_IllustrationText = cursor.getString(5);
					fi.F_IllustrationText_User = cursor.getString(6);
					fi.F_IllustrationPic = cursor.getString(7);
					fi.F_isVisible = cursor.getInt(8);
					fi.F_Function_ID = cursor.getString(9);
					fi.F_Function_Sort = cursor.getString(10);
					functions.add(fi);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return functions;
	}

	/**
	 * 根据函数名读取对应的输入参数
	 * 
	 * @param Function
	 * @return
	 */
	public ArrayList<InputInfo> getInputInfoByFunction(String Function) {

		// The outer catch covers opening the database, the inner one the query and row reads.
		// Either way, rows already added are returned.
		ArrayList<InputInfo> funcs = new ArrayList();

		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();
			
			String sql = "SELECT F_ID,F_Sort_ID,F_Function,F_Description,F_Variable,F_Unit,F_DefaultVal,F_UserVal,F_IsDropDown,F_DropDownList,F_Rang,F_OutRangMsg,F_DbName,F_DbIndex,F_DbVar FROM\t    func_input\t  WHERE F_Function=? \tORDER BY F_Sort_ID";
			String args[] = new String[] { Function };
			try {
				Cursor cursor = db.rawQuery(sql, args);
				if (cursor.moveToFirst()) {
					do {
						InputInfo func = new InputInfo();
						func.F_ID = cursor.getInt(0);
						func.F_Sort_ID = cursor.getInt(1);
						func.F_Function = cursor.getString(2);
						func.F_Description = cursor.getString(3);
						func.F_Variable = cursor.getString(4);
						func.F_Unit = cursor.getString(5);
						func.F_DefaultVal = cursor.getString(6);
						func.F_UserVal = cursor.getString(7);
						func.F_IsDropDown = cursor.getInt(8);
						func.F_DropDownList = cursor.getString(9);
						func.F_Rang = cursor.getString(10);
						func.F_OutRangMsg = cursor.getString(11);
						func.F_DbName = cursor.getString(12);
						func.F_DbIndex = cursor.getInt(13);
						func.F_DbVar = cursor.getString(14);
						// The F_Unit name is looked up through Unit.ins().getUnitByName and the
						// result kept on the row object.
						func.Unit = Unit.ins().getUnitByName(func.F_Unit);
						
						funcs.add(func);
					} while (cursor.moveToNext());
				}

				cursor.close();
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return funcs;
	}

	/**
	 * 根据函数名读取对应的输出参数
	 * 
	 * @param Function
	 * @return
	 */
	public ArrayList<OutputInfo> getOutputInfoByFunction(String Function) {

		// Works like getInputInfoByFunction but reads func_output, which has no range, message or
		// F_Db columns.
		ArrayList<OutputInfo> funcs = new ArrayList();

		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();
			
			String sql = "SELECT F_ID,F_Sort_ID,F_Function,F_Description,F_Variable,F_Unit,F_DefaultVal,F_UserVal,F_IsDropDown,F_DropDownList FROM\t    func_output\t  WHERE F_Function=? \tORDER BY F_Sort_ID";
			String args[] = new String[] { Function };
			try {
				Cursor cursor = db.rawQuery(sql, args);
				if (cursor.moveToFirst()) {
					do {
						OutputInfo func = new OutputInfo();
						func.F_ID = cursor.getInt(0);
						func.F_Sort_ID = cursor.getInt(1);
						func.F_Function = cursor.getString(2);
						func.F_Description = cursor.getString(3);
						func.F_Variable = cursor.getString(4);
						func.F_Unit = cursor.getString(5);
						func.F_DefaultVal = cursor.getString(6);
						func.F_UserVal = cursor.getString(7);
						func.F_IsDropDown = cursor.getInt(8);
						func.F_DropDownList = cursor.getString(9);
						func.Unit = Unit.ins().getUnitByName(func.F_Unit);
						
						funcs.add(func);
					} while (cursor.moveToNext());
				}

				cursor.close();
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return funcs;
	}

	/**
	 * 从数据库中读取所有产品信息
	 * @return
	 */
	public ArrayList<ProductInfo> getProducts() {
		// Products come in id order, with an empty list when the database cannot be opened.
		ArrayList<ProductInfo> prods = new ArrayList();

		try {
			SQLiteDatabase db;

			db = this.getReadableDatabase();
			
			String sql = "SELECT id,name,img,description,mainlink,link,linkimg FROM\t    product\t ORDER BY id";
			String args[] = new String[] {};
			try {
				Cursor cursor = db.rawQuery(sql, args);
				if (cursor.moveToFirst()) {
					do {
						ProductInfo pi = new ProductInfo();
						pi.Id = cursor.getInt(0);
						pi.Name = cursor.getString(1);
						pi.Img = cursor.getString(2);
						pi.Description = cursor.getString(3);
						pi.Mainlink = cursor.getString(4);
						pi.Link = cursor.getString(5);
						pi.Linkimg = cursor.getString(6);
						
						prods.add(pi);
					} while (cursor.moveToNext());
				}

				cursor.close();
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return prods;
	}
}
