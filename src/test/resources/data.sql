-- 组织: 1集团 > 2北京公司 > 3研发部 > 4平台中心; 5已删除, 6已停用, 7上海公司
insert into node (id, name, pid, sys_code, type, department_level, department_type, is_del, enabled, check_state) values
(1, '集团', null, 'G', 1, 1, null, 0, 1, 'B'),
(2, '北京公司', 1, 'BJ', 1, 3, 2, 0, 1, 'B'),
(3, '研发部', 2, 'BJ', 2, 4, 6, 0, 1, 'B'),
(4, '平台中心', 3, 'BJ', 2, 5, 7, 0, 1, 'B'),
(5, '旧部门', 2, 'BJ', 2, 4, 6, 1, 1, 'B'),
(6, '停用部', 2, 'BJ', 2, 4, 6, 0, 0, 'A'),
(7, '上海公司', 1, 'SH', 1, 3, 2, 0, 1, 'B');

-- 员工1、2、3是节点1、2、3的负责人; 5是节点2的招聘HR
insert into user_role (staff_id, node_id, role_type) values (1, 1, 1), (2, 2, 1), (3, 3, 1), (5, 2, 2);

insert into org_manage_area (id, node_id, bu_id, area_id) values (1, 2, 1, 2), (2, 2, 1, 3), (3, 2, 2, 2), (4, 7, 1, 2);

insert into area (id, name, code, pid, level, full_name) values
(1, '广东省', '440000', null, 1, '广东省'),
(2, '广州市', '440100', 1, 2, '广东省广州市'),
(3, '深圳市', '440300', 1, 2, '广东省深圳市'),
(4, '天河区', '440106', 2, 3, '广东省广州市天河区'),
(5, '南山区', '440305', 3, 3, '广东省深圳市南山区');

insert into company (id, name) values (1, '北京分公司'), (2, '上海分公司'), (3, '广州分公司');
insert into business_unit (id, name) values (1, '教育事业部'), (2, '科技事业部');
insert into grade (id, name) values (1, 'P5');
insert into position (id, name) values (1, '工程师');

insert into staff (id, staff_no, chinese_name, pinyin_name, work_email_prefix, mobile, sex, id_type, staff_status,
                   node_id, company_id, exp_company_id, business_unit_id, grade_id, position_id,
                   social_security_city_id, is_teacher) values
(1, 'S001', '张总', 'zhangzong', 'zhang', null, 1, 1, 1, 1, 1, 1, 1, null, null, null, 0),
(2, 'S002', '李经理', 'lijingli', 'li', null, 2, 1, 1, 2, 1, 1, 1, null, null, 2, 0),
(3, 'S003', '王部长', 'wangbuzhang', 'wang', null, 1, 1, 1, 3, 1, 1, 1, null, null, null, 0),
(4, 'S004', '赵工', 'zhaogong', 'zhao', '13800000004', 1, 2, 1, 4, 1, 2, 1, 1, 1, 2, 1),
(5, 'S005', '钱工', 'qiangong', 'qian', null, 2, 1, 2, 3, 1, 1, 2, null, null, null, 0),
(6, 'S006', '孙工', 'sungong', 'sun', null, 1, 1, 1, 5, 1, 1, 1, null, null, 3, 0);

insert into position_history (id, staff_no, old_info, new_info, create_time) values
(1, 'S004', '工程师', '高级工程师', '2026-06-01 10:00:00'),
(2, 'S004', '高级工程师', '架构师', '2026-10-01 10:00:00'),
(3, 'S005', '实习生', '工程师', '2026-07-01 10:00:00');

insert into vacation (id, staff_no, begin_time, end_time) values
(1, 'S004', '2026-11-20 09:00:00', '2026-11-21 18:00:00'),
(2, 'S005', '2026-12-03 09:00:00', '2026-12-03 18:00:00'),
(3, 'S004', '2026-12-10 09:00:00', '2026-12-10 12:00:00'),
(4, 'S004', '2026-09-01 09:00:00', '2026-09-01 18:00:00');

insert into daily_attendance (id, staff_no, sign_date) values
(1, 'S004', '2026-11-30'), (2, 'S004', '2026-12-01'), (3, 'S005', '2026-12-01'), (4, 'S006', '2026-12-01');

insert into work_day (template_id, work_date) values
(1, '2026-12-01'), (1, '2026-12-02'), (2, '2026-12-01'), (1, '2026-12-07');

insert into message (id, staff_id, msg_type, is_read, create_time) values
(1, 4, 'OA', 0, '2026-12-01 10:00:00'), (2, 4, 'OA', 1, '2026-12-02 10:00:00'),
(3, 4, 'SNJ', 0, '2026-12-03 10:00:00'), (4, 5, 'OA', 0, '2026-12-01 10:00:00');

-- 申请2是申请1的重新发起
insert into apply (id, staff_id, approve_type_id, title, status, source_id, create_time) values
(1, 4, 10, '请假', 3, null, '2026-12-01 10:00:00'),
(2, 4, 10, '请假', 4, 1, '2026-12-02 10:00:00'),
(3, 4, 20, '报销', 1, null, '2026-12-03 10:00:00'),
(4, 5, 10, '请假', 2, null, '2026-12-04 10:00:00');
insert into approve_node (apply_id, staff_id, status, sort) values (2, 2, 4, 2), (2, 3, 4, 1);
insert into approve_copy (apply_id, staff_id) values (2, 5);

-- 密码: alice/secret, bob/hunter2
insert into sys_user (id, user_name, password, salt, staff_id) values
(1, 'alice', 'f9b1214b8df1807692f471b9644de543bee606254884c13ba2e18f598eb2924d', 's1', 4),
(2, 'bob', 'f6d3aad70dc81be193d9e4e4b48abe8719f8dfea1ab7186589495656e050f650', 's2', 5);
