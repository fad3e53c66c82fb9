/*
 * Static file helpers in two styles. Stream-based readers and writers catch every exception, log
 * it, and return null or false. The copy, move, rename, mkdir and delete helpers instead run the
 * matching shell command through ProcessBuilder and treat an exit status of 0 as success. Those
 * helpers block until the command exits, log its output, and destroy the process in a finally
 * block.
 */
package com.mivedex.framework;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Vector;

public class FileUtil {
	
	public static final String TAG="FileUtil";
	
	/**
	 * @param baseFile file or folder
	 * @param endFolder folder only
	 */
	public static boolean isItemBelongToItem(final File baseFile,final File endFolder){
		boolean result=true;
		if(baseFile==null||endFolder==null){
			result=false;
		}else if(baseFile.equals(endFolder)){
			result=true;
		}else{
			// Starts from the parent because the equal case was handled above; the loop ends at
			// the root, where getParentFile returns null.
			File parentFolder=baseFile.getParentFile();
			result=false;
			while(parentFolder!=null){
				if(parentFolder.equals(endFolder)){
					result=true;
					break;
				}else{
					parentFolder=parentFolder.getParentFile();
				}
			}
		}
		return result;
	}

	/**
	 * Writes the given byte array to the local file system.
	 */
	public static boolean writeToFile(final String filePath,final byte[] data){
		boolean result;
		try{
			final BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(filePath));
			bos.write(data);
			bos.flush();
			bos.close();
			result=true;
		}catch(final Exception e){
			AndroidUtil.logException(e);
			result=false;
		}
		return result;
	}
	
	public static boolean writeToFile(final String filePath,final Vector<String> vector){
		boolean result;
		try{
			final BufferedWriter bw=new BufferedWriter(new FileWriter(filePath));
			// Each element is followed by the platform line separator, including the last one.
			for(final String line:vector){
				bw.write(line);
				bw.newLine();
			}
			bw.flush();
			bw.close();
			result=true;
		}catch(final Exception e){
			AndroidUtil.logException(e);
			result=false;
		}
		return result;
	}

	/**
	 * Reads the given file from the local file system into memory.
	 */
	public static byte[] readByteArrayFromFile(final String filePath){
		byte[] data;
		try{
			final BufferedInputStream bis=new BufferedInputStream(new FileInputStream(filePath));
			data=AndroidUtil.getByteArrayFromInputStream(bis);
		}catch(final Exception e){
			AndroidUtil.logException(e);
			data=null;
		}
		return data;
	}
	
	/**
	 * Returns null rather than an empty vector on failure; an empty file gives an empty vector.
	 */
	public static Vector<String> readLinesFromFile(final String filePath){
		Vector<String> vector;
		try{
			vector=new Vector<String>();
			final BufferedReader br=new BufferedReader(new FileReader(filePath));
			String line;
			while((line=br.readLine())!=null){
				// Leading and trailing whitespace is stripped from every line.
				vector.add(line.trim());
			}
			br.close();
		}catch(final Exception e){
			AndroidUtil.logException(e);
			vector=null;
		}
		return vector;
	}
	
	public static String readStringFromFile(final String filePath){
		String content;
		try{
			final BufferedReader br=new BufferedReader(new FileReader(filePath));
			final StringBuilder sb=new StringBuilder();
			String line;
			while((line=br.readLine())!=null){
				// readLine drops line terminators, so a file holding "a\nb" yields "ab".
				sb.append(line);
			}
			br.close();
			content=sb.toString();
		}catch(final Exception e){
			AndroidUtil.logException(e);
			content=null;
		}
		return content;
	}
	
	public static String readStringFromAssetFile(final Context context,final String filePath){
		String content;
		try{
			// Reads an asset from the APK with the default charset; line terminators are dropped
			// as in readStringFromFile.
			final BufferedReader br=new BufferedReader(new InputStreamReader(context.getAssets().open(filePath)));
			final StringBuilder sb=new StringBuilder();
			String line;
			while((line=br.readLine())!=null){
				sb.append(line);
			}
			br.close();
			content=sb.toString();
		}catch(final Exception e){
			AndroidUtil.logException(e);
			content=null;
		}
		return content;
	}
	
	/**
	 * copy file or folder
	 */
	public static File copyFile(final File source,final File destination){
		// The returned File assumes destination is an existing folder: copying "/a/x.txt" into
		// "/b" gives "/b/x.txt". It is null on a non-zero exit or any exception.
		boolean done=false;
		Process process=null;
		try{
			AndroidUtil.logDebug(TAG,"cp -RLP "+source.getAbsolutePath()+" "+destination.getAbsolutePath());
			process=new ProcessBuilder()
			.command("cp", "-RLP", source.getAbsolutePath(), destination.getAbsolutePath())
			.redirectErrorStream(true)
			.start();
			done=process.waitFor()==0;
			AndroidUtil.logProcess(process);
		}catch(final Exception e){
			AndroidUtil.logException(e);
		}finally{
			if(process!=null){
				// Runs even when waitFor is interrupted, so the child process is always released.
				process.destroy();
			}
		}
		return done?new File(destination.getAbsolutePath()+File.separator+source.getName()):null;
	}
	
	/**
	 * move file or folder
	 */
	public static File moveFile(final File source,final File destination){
		// As with copyFile, the result assumes destination is a folder: moving "/a/x" into "/b"
		// returns "/b/x".
		boolean done=false;
		Process process=null;
		try{
			AndroidUtil.logDebug(TAG,"mv "+source.getAbsolutePath()+" "+destination.getAbsolutePath());
			process=new ProcessBuilder()
			.command("mv", source.getAbsolutePath(), destination.getAbsolutePath())
			.redirectErrorStream(true)
			.start();
			done=process.waitFor()==0;
			AndroidUtil.logProcess(process);
		}catch(final Exception e){
			AndroidUtil.logException(e);
		}finally{
			if(process!=null){
				process.destroy();
			}
		}
		return done?new File(destination.getAbsolutePath()+File.separator+source.getName()):null;
	}
	
	/**
	 * rename file or folder
	 */
	public static File renameFile(final File source,final String newName){
		// Renames within the same parent folder: "/a/old" with newName "new" becomes "/a/new".
		boolean done=false;
		Process process=null;
		try{
			AndroidUtil.logDebug(TAG,"mv "+source.getAbsolutePath()+" "+source.getParent()+File.separator+newName);
			process=new ProcessBuilder()
			.command("mv", source.getAbsolutePath(),source.getParent()+File.separator+newName)
			.redirectErrorStream(true)
			.start();
			done=process.waitFor()==0;
			AndroidUtil.logProcess(process);
		}catch(final Exception e){
			AndroidUtil.logException(e);
		}finally{
			if(process!=null){
				process.destroy();
			}
		}
		return done?new File(source.getParent()+File.separator+newName):null;
	}
	
	/**
	 * create a new folder
	 */
	public static boolean createFolder(final File parentFolder,final String name){
		boolean done=false;
		Process process=null;
		try{
			// With -p, missing parent folders are created and an existing folder still counts as
			// success.
			AndroidUtil.logDebug(TAG,"mkdir -p "+parentFolder.getAbsolutePath()+File.separator+name);
			process=new ProcessBuilder()
			.command("mkdir", "-p",parentFolder.getAbsolutePath()+File.separator+name)
			.redirectErrorStream(true)
			.start();
			done=process.waitFor()==0;
			AndroidUtil.logProcess(process);
		}catch(final Exception e){
			AndroidUtil.logException(e);
		}finally{
			if(process!=null){
				process.destroy();
			}
		}
		return done;
	}
	
	/**
	 * delete file or folder
	 */
	public static boolean deleteFile(final File file){
		boolean done=false;
		Process process=null;
		try{
			// rm -rf removes folders recursively and exits 0 for a missing path, so deleting a
			// file that does not exist returns true.
			AndroidUtil.logDebug(TAG,"rm -rf "+file.getAbsolutePath());
			process=new ProcessBuilder()
			.command("rm", "-rf",file.getAbsolutePath())
			.redirectErrorStream(true)
			.start();
			done=process.waitFor()==0;
			AndroidUtil.logProcess(process);
		}catch(final Exception e){
			AndroidUtil.logException(e);
		}finally{
			if(process!=null){
				process.destroy();
			}
		}
		return done;
	}
}
